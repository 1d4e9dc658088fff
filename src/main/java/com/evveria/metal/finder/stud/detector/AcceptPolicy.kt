/*
 * Keeps the user from reaching MainActivity until they tick a consent checkbox. The next button is
 * shown only while the box is checked, and pressing it records acceptance in AppConfig before this
 * screen is replaced.
 */
package com.evveria.metal.finder.stud.detector

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evveria.metal.finder.stud.detector.utills.AppConfig

class AcceptPolicy : AppCompatActivity() {
    var acceptCheck: CheckBox? = null
    var btnNext: View? = null
    var privacyText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_accept_policy)

        acceptCheck = findViewById(R.id.checkbox)
        btnNext = findViewById(R.id.btnNext)
        privacyText = findViewById(R.id.txtPrivacy)

        // Without a link movement method, links in the privacy text would show but would not
        // respond to taps.
        privacyText!!.movementMethod = LinkMovementMethod.getInstance()

        // The listener fires only on changes, so the button's visibility in the layout decides
        // what shows first.
        acceptCheck!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                btnNext!!.visibility = View.VISIBLE
            } else {
                btnNext!!.visibility = View.GONE
            }
        }

        btnNext!!.setOnClickListener {
            AppConfig.getInstance().setPrivacyAccept(true)

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Finishing keeps this screen out of the back stack.
            finish()
        }
    }
}
