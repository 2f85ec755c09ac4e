package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.PurchaseApi
import com.dalratro.fainbox.home.repository.NetworkNotBoundResource
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PackageListResponse

class PackageManageViewModel(private val purchaseService: PurchaseApi) : ViewModel() {

  /**
   * Fetches the subscription package list from PurchaseApi. saveCallResult keeps nothing, so the
   * response reaches callers only through asLiveData. Inner, so the service is set before the base
   * constructor queues the fetch that reads it.
   */
  inner class PackageListResource : NetworkNotBoundResource<PackageListResponse>() {
    override fun saveCallResult(item: PackageListResponse) {
    }

    override fun createCall(): LiveData<ApiResponse<PackageListResponse>> {
      return purchaseService.getSubscriptionPackages()
    }

  }


  /**
   * Built once, when the view model is created, so every observer of this view model shares that
   * one request's result.
   */
  val packageList: LiveData<Resource<PackageListResponse>> =
      PackageListResource().asLiveData()
}
