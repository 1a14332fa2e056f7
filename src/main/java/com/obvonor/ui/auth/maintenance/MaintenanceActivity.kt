/*
 * Shows a blocking maintenance warning until the server leaves maintenance, then opens
 * HomeActivity. The intent's "maintenanceMode" parcelable goes to Koin to build
 * MaintenanceViewModel, which supplies the subtitle, polls the server and emits on
 * dismissLiveData, the only way out of this screen.
 */
package com.obvonor.ui.auth.maintenance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.obvonor.R
import com.obvonor.databinding.ActivityUpdateAppBinding
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MaintenanceActivity: AppCompatActivity() {

    private lateinit var binding: ActivityUpdateAppBinding

    /**
     * Created lazily at first access in onCreate; on API 33 and up the class-typed
     * getParcelableExtra is used, as the untyped overload is deprecated there.
     */
    private val viewModel: MaintenanceViewModel by viewModel{
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent?.getParcelableExtra("maintenanceMode", Parcelable::class.java)
            } else {
                intent?.getParcelableExtra<Parcelable>("maintenanceMode")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled with an empty body, so every back press is consumed.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Block back pressing..
            }
        })

        binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        binding.title.setText(getString(R.string.common_labels_warning))
        binding.subtitle.setText(viewModel.subtitle)
        binding.goToStore.visibility = View.GONE

        setContentView(binding.root)


        // LiveData replays its latest value to new observers, so a recreated activity still leaves
        // after the view model has emitted.
        viewModel.dismissLiveData.observe(this){
            val intent = Intent(applicationContext, HomeActivity::class.java)
            // If HomeActivity is already in the task, CLEAR_TOP finishes everything above it,
            // including this screen. SINGLE_TOP then delivers the intent to onNewIntent instead of
            // recreating it. Otherwise this screen finishes itself.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }
}
