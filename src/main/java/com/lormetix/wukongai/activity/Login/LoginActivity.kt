/*
 * Login screen that passes button taps to LoginViewModel and reacts to its loginResult. The
 * ViewModel comes from ViewModelProvider scoped to this activity, so it outlives configuration
 * changes. On success a toast shows the user's msg and UserManager navigates home. On failure a
 * toast shows the error message.
 */
package com.lormetix.wukongai.activity.Login

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lormetix.wukongai.activity.Login.viewModel.LoginViewModel
import com.lormetix.wukongai.databinding.ActivityLoginBinding
import com.lormetix.wukongai.manager.UserManager

class LoginActivity : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 观察登录结果
        loginViewModel.loginResult.observe(this) { result ->
            result.onSuccess { user ->
                Toast.makeText(this, user?.msg, Toast.LENGTH_SHORT).show()
                UserManager.navigateToHome()
                // Zero for both animation resources turns off the enter and exit animation.
                overridePendingTransition(0, 0)
            }.onFailure { error ->
                Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
            }
        }

        binding.loginBt.text = "登录"
        binding.loginBt.setOnClickListener {
            // The outcome is handled by the loginResult observer registered above.
            loginViewModel.loginPhone("1234567890", "123456")
        }
    }
}
