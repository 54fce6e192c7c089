/*
 * Runs the splash screen: it animates the logo and title into view, applies the saved theme as the
 * default night mode, and moves on to MainActivity after three seconds. All of this work starts
 * from coroutines launched in lifecycleScope in onCreate, so leaving the screen cancels it. The
 * binding is set in onCreate and cleared in onDestroy.
 */
package com.galrorix.mynotes.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.SplashBindingBase
import com.galrorix.mynotes.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash Activity uses a animation for showing Logo and Title of the MyNotes
 **/
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Non-null only between onCreate and onDestroy; the animation block below runs in
     * lifecycleScope, which is cancelled on destroy.
     */
    private var binding: SplashBindingBase? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The outer coroutine starts on IO, but each step inside either launches onto or switches
        // to the main thread, because views and night-mode changes must be handled there.
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                val splashLogoAnimation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.top_animation)

                val splashTitleAnimation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.bottom_up_anim)

                binding!!.splashLogo.visibility = View.VISIBLE
                binding!!.splashLogo.animation = splashLogoAnimation

                binding!!.splashTitle.visibility = View.VISIBLE
                binding!!.splashTitle.animation = splashTitleAnimation
            }

            // Opens the main screen once the splash delay has passed
            lifecycleScope.launch {
                // If the activity is destroyed during these 3000 ms, lifecycleScope cancels the
                // delay and MainActivity is never started.
                delay(3000L)
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish()
            }

            // Applies the saved theme
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                // Any stored value other than 0 or 1 leaves the current default night mode
                // unchanged.
                when (defaultTheme) {
                    0 -> {
                        setDefaultNightMode(MODE_NIGHT_NO)
                    }
                    1 -> {
                        setDefaultNightMode(MODE_NIGHT_YES)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding lets the inflated views be released along with the destroyed
        // activity.
        binding = null
    }

    /**
     * This is a Context extension declared inside the activity, so the code above reads it with
     * the activity as receiver. A missing key yields 0.
     */
    val Context.defaultTheme: Int
        get() = getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("prefs.theme", 0) //0 is light mode, 1 is dark mode
}
