/*
 * Wraps two network-only requests in NetworkNotBoundResource and exposes each one as LiveData of
 * Resource for the activity to observe. Both saveCallResult overrides are empty, so results reach
 * callers only through the returned LiveData.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.AccountApi
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.ProductApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PackagePlansResponse

class PackagePlansViewModel(
    private val productService: ProductApi,
    val userService: AccountApi
) : ViewModel() {
  /**
   * Built once for each view model, so the plans request runs when the view model is created and
   * every later observer gets that same result.
   */
  val plans: LiveData<Resource<PackagePlansResponse>> = PlansLoader()
      .asLiveData()

  // inner: the base constructor starts the call, before a constructor property of its own would be set
  inner class PlansLoader : NetworkNotBoundResource<PackagePlansResponse>() {
    override fun saveCallResult(item: PackagePlansResponse) {
    }

    override fun createCall(): LiveData<ApiResponse<PackagePlansResponse>> {
      return productService.getPackagePlans()
    }
  }

  /**
   * Unlike plans, each call builds a fresh resource and sends a new profile request.
   */
  fun checkProfile(): LiveData<Resource<HttpStatus>> {
    return object : NetworkNotBoundResource<HttpStatus>() {
      override fun saveCallResult(item: HttpStatus) {
        // Do nothing
      }

      override fun createCall(): LiveData<ApiResponse<HttpStatus>> = userService.checkProfile()

    }.asLiveData()
  }
}
