/*
 * Lists the user's TV package orders. onCreate binds the layout, sets up a vertical list and
 * observes the view model's packageList. A success with at least one entry installs a new
 * TVPackageOrderItemAdapter over it, and a null or empty list only shows a no-data toast.
 */
package com.dalratro.fainbox.home.ui.member

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.databinding.ActivityPackageManageBinding
import com.dalratro.fainbox.home.ui.adapter.TVPackageOrderItemAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PackageListResponse

class PackageManageActivity : BaseActivity() {
    lateinit var packageManageViewModel: PackageManageViewModel
    lateinit var binding: ActivityPackageManageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_manage)
        binding.setLifecycleOwner(this)
        // Vertical and not reversed, so the first entry sits at the top.
        binding.recyclerViewList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        packageManageViewModel.packageList
            .observe(this, object : ResourceObserver<Resource<PackageListResponse>>(this, true) {
                override fun onSuccess(data: Resource<PackageListResponse>?) {
                    // The adapter is replaced on each successful emission; on an empty result,
                    // whatever adapter was set before stays on screen.
                    if (data != null && data.data != null && data.data.data != null && data.data.data.size > 0) {
                        binding.recyclerViewList.adapter =
                            TVPackageOrderItemAdapter(data.data.data)
                    } else {
                        Toast.makeText(
                            this@PackageManageActivity,
                            R.string.no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(data: Resource<PackageListResponse>?) {

                }

            })
    }
}
