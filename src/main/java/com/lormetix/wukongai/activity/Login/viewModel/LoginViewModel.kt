/*
 * Runs a phone-number-and-code login on the view model's coroutine scope and publishes the outcome
 * through loginResult. A reply whose body status is 200 has its data payload converted to a
 * UserInfoModel and stored in UserManager before success is posted.
 */
package com.lormetix.wukongai.activity.Login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lormetix.wukongai.api.LoginApi
import com.lormetix.wukongai.api.loginPhoneParams
import com.lormetix.wukongai.manager.ServiceResponse
import com.lormetix.wukongai.manager.UserInfoModel
import com.lormetix.wukongai.manager.UserManager

import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    private val _loginResult = MutableLiveData<Result<ServiceResponse?>>()
    val loginResult: LiveData<Result<ServiceResponse?>> = _loginResult

    fun loginPhone(phone: String, code: String) {
        viewModelScope.launch {
            try {
                val response = LoginApi.instance
                    .loginPhoneAPI(loginPhoneParams(phone, code))
                // A null body fails this check as well, so it goes to the failure branch with a
                // null message.
                if (response.body()?.status == 200) {

                    val data = response.body()
                    val gson = Gson()
                    val jsonString = gson.toJson(data?.data)
                    // Writing the untyped data back to JSON and parsing it again maps it onto
                    // UserInfoModel's fields.
                    val userInfo = gson.fromJson(jsonString, UserInfoModel::class.java)

                    UserManager.updateUser(userInfo)

                    _loginResult.postValue(Result.success(response.body()))
                } else {
                    _loginResult.postValue(Result.failure(Error(response.body()?.msg)))
                }
            } catch (e: Exception) {
                // Network and parsing exceptions are posted as a failure instead of escaping the
                // coroutine, so observers always receive a result.
                _loginResult.postValue(Result.failure(e))
            }
        }
    }


}
