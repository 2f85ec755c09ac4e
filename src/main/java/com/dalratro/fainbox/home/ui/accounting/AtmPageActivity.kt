/*
 * Activity that only shows the activity_atm_page layout on top of BaseActivity, with no logic of
 * its own.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.os.Bundle
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.base.BaseActivity

class AtmPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_atm_page)
    }
}
