/*
 * Screen that shows either the privacy policy or the terms of service, chosen by the "type" intent
 * extra. The title is set at once from that extra. The body arrives later from registerInfo and is
 * taken from the same response using the same test, so the title and body always match.
 */
package com.dalratro.fainbox.home.ui.login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.Toast

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.TitleContentBaseBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse

class PrivatePolicyActivity : BaseActivity(){
    lateinit var binding: TitleContentBaseBinding
    lateinit var viewModel: PrivatePolicyViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =DataBindingUtil.setContentView(this, R.layout.activity_private_policy)
        // Lets the binding observe LiveData within this activity's lifecycle.
        binding.lifecycleOwner = this
        // "policy" shows the privacy policy, anything else the terms of service
        val type= intent.extras.getString("type")
        binding.titleView.text = getString(if (type == "policy") R.string.txt_privacy_policy else R.string.txt_terms_service)
        // Lets long policy text scroll inside the content view.
        binding.contentView.movementMethod= ScrollingMovementMethod()
        viewModel.registerInfo.observe(this,object :ResourceObserver<Resource<RegisterInfoResponse>>(this, true){
            override    fun onSuccess(resource: Resource<RegisterInfoResponse>?){
                // A missing resource, payload or inner data shows a no-data toast so the empty
                // body is not left unexplained.
                if (resource == null||resource.data==null||resource.data.data==null){
                    Toast.makeText(this@PrivatePolicyActivity,R.string.no_data,Toast.LENGTH_SHORT).show()
                }else{
                    binding.contentView.text=if (type == "policy") resource.data.data.privacyPolicy else resource.data.data.serviceTerms
                }
            }
            // Nothing is done on error here, so the body stays empty.
            override  fun onError(resource: Resource<RegisterInfoResponse>?){

            }
        })

    }

}
