/*
 * Shows the content of one announcement item, whose id arrives as the "id" int extra. The
 * repository's load result is observed once. Type 0 shows a title and scrollable text, and any
 * other type shows a vertical image list. A missing payload or an empty image list shows a no-data
 * toast instead.
 */
package com.dalratro.fainbox.home.ui.member

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ImageListBaseBinding
import com.dalratro.fainbox.home.ui.adapter.AnnounceItemContentImageAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.custom_view.ImagelistScrollLayoutManager
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemContentResponse

class AnnounceItemContentActivity : BaseActivity() {
    lateinit var announceContentRepository: AnnounceCategoryContentRepository
    lateinit var binding: ImageListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announce_item_content)
        // extras is asserted non-null, so starting this activity without extras throws; a Bundle
        // without the "id" key yields 0.
        val itemId = intent.extras!!.getInt("id")
        announceContentRepository.loadAnnounceContent(itemId).observe(this, object: ResourceObserver<Resource<AnnounceCategoryItemContentResponse>>(this, true){
            override fun onSuccess(resource: Resource<AnnounceCategoryItemContentResponse>?) {
                resource?.data?.data?.let {
                    // Only type 0 is text, and every other value takes the image path, including
                    // unknown ones.
                    if(it.announceType == 0){
                        showTextContent(it.announceTitle, it._content)
                    }else{
                        showImages(it.images)
                    }
                } ?: run{
                    Toast.makeText(this@AnnounceItemContentActivity, R.string.no_data, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(resource: Resource<AnnounceCategoryItemContentResponse>?) {

            }
        })
    }

    fun showTextContent(title: String, content: String){
        binding.title.visibility = View.VISIBLE
        binding.content.visibility = View.VISIBLE
        binding.images.visibility = View.GONE
        binding.title.text = title
        binding.content.text = content
        // Lets the text view scroll its own content when it is taller than the view; requesting
        // focus sends key presses to that scrolling.
        binding.content.movementMethod = ScrollingMovementMethod()
        binding.content.requestFocus()
    }

    fun showImages(list: ArrayList<String>?){
        binding.title.visibility = View.GONE
        binding.content.visibility = View.GONE
        binding.images.visibility = View.VISIBLE
        // Focus moves to the image list even when it ends up with no adapter.
        binding.images.requestFocus()
        // The layout manager and adapter are set only for a non-empty list; otherwise the list
        // keeps whatever it already had and a toast is shown.
        if(list != null && list.size > 0){
            binding.images.layoutManager = ImagelistScrollLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.images.adapter = AnnounceItemContentImageAdapter(list)
        }else{
            Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show()

        }
    }
}
