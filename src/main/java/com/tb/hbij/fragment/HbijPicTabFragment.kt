/*
 * Shows a pulsing camera button that either sends a logged-out user to the login activity or opens
 * a single-image gallery picker once three runtime permissions are held. The first time a
 * permission is missing, the system request is made while an explanatory panel is shown. Once any
 * permission result has arrived, later attempts show a dialog that leads to the app settings
 * instead. A picked image's path is kept in selectedPath and passed to router.navigate, and
 * tapping ivCameraSrc repeats that navigation. onResume and onPause log events carrying the
 * session id and the time the page stayed visible.
 */
package com.tb.hbij.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.binding.PicTabFragmentBinding
import com.tb.shoplink.utils.ImageLoader
import com.tb.shoplink.utils.LogUtils
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment
import StringConstants.core.core.core.StringDecoder

@Route(path = "/module_flavors/pic_camera")
class HbijPicTabFragment : HjBaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: PicTabFragmentBinding
    /**
     * Stays empty until the picker returns a result, and the ivCameraSrc click does nothing while
     * it is empty.
     */
    private var selectedPath : String = ""

    /**
     * Set in onResume from the monotonic elapsedRealtime clock, so the duration computed in
     * onPause is not affected by wall-clock changes.
     */
    var startTime: Long = 0
    /**
     * Becomes true once onRequestPermissionsResult has run, whatever the outcome; after that,
     * openPickerFor shows the settings dialog instead of asking the system again.
     */
    var permissionAsked = false
    /**
     * Replaced on every onResume and attached to the picker and resume events.
     */
    private var sessionId: String = StringDecoder.decode("", "")

    private fun startPulseAnimation() {

        val animatorSet = AnimatorSet()

        // Each holder goes 1.0 → 0.8 → 1.0, so the view shrinks by 20% and returns once per cycle,
        // and repeats with nothing here stopping it.
        val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivCameraBtn,
            PropertyValuesHolder.ofFloat(StringDecoder.decode("", ""), 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat(StringDecoder.decode("", ""), 1.0f, 0.8f, 1.0f)
        ).apply {
            repeatCount = ValueAnimator.INFINITE
        }

        val scaleYAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivCameraB,
            PropertyValuesHolder.ofFloat(StringDecoder.decode("", ""), 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat(StringDecoder.decode("", ""), 1.0f, 0.8f, 1.0f)
        ).apply {
            repeatCount = ValueAnimator.INFINITE
        }

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        // A duration set on the AnimatorSet overrides each child's own duration, so both pulses
        // take 1500 ms per cycle and stay in step.
        animatorSet.duration = 1500  // 调整动画持续时间
        animatorSet.start()
    }

    // 距上次刷新超过一秒时重新生成会话标识
    private fun refreshSessionId(): String {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strict: with lastRefreshTime at 10000, a call at 10800 (800 ms later)
        // or 11000 (exactly 1000 ms) keeps the old id, while a call at 11200 replaces it. Either
        // way the current LogUtils.sessionId is returned.
        if (currentTimeMillis - LogUtils.lastRefreshTime > 1000) {
            LogUtils.updateSessionId(StringDecoder.decode("", ""))
        }
        return LogUtils.sessionId
    }

    private fun setupClickListeners() {
        binding.ivCameraBtn.setOnClickListener {
            if (Constants.loggedIn) {
                openPickerFor(1)
            } else {
                // The picker is not opened in this branch, so after logging in the user has to tap
                // the button again.
                Constants.loginEntry = 3
                val intent = Intent(requireActivity(), WxLoginActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }
        binding.ivCameraSrc
            .setOnClickListener {
                if (!TextUtils.isEmpty(selectedPath)) {
                    val args = mapOf(StringDecoder.decode("", "") to selectedPath)
                    router.navigate(StringDecoder.decode("", ""), args)
                }
            }
    }


    /**
     * requestKey is used both as the permission request code and as the callback key, so a granted
     * request opens the picker under the same code.
     */
    private fun openPickerFor(requestKey: Int) {

        // All three checks must pass; one missing permission takes the else branch.
        if (PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
            && PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
            && PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
        ) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false) // Whether to display the camera item
                .isPreviewImage(true)
                .isSingleDirectReturn(true) // 多图选择为false/ single image  is true
                .forResult(LocalMediaCallback(requestKey))
        } else {
            if (permissionAsked) {
                showPermissionDialog(getString(R.string.picture_jurisdiction))
            } else {
                requestPermissions(requestKey)
            }
        }
        // Logged on every call, whether the picker opened, the dialog appeared or permissions were
        // requested.
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), openId = sessionId)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PicTabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    protected fun showPermissionDialog(errorMsg: String?) {
        // Also guarded in both button handlers, so a dialog is neither shown on nor dismissed from
        // a finishing activity.
        if (requireActivity().isFinishing) {
            return
        }
        val dialog = PictureCustomDialog(requireContext(), R.layout.picture_wind_base_dialog)
        // With cancel and outside-touch both off, only the two buttons close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnCommit = dialog.findViewById<Button>(R.id.btn_commit)
        btnCommit.text = getString(R.string.picture_go_setting)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = getString(R.string.picture_prompt)
        tvContent.text = errorMsg
        btnCancel.setOnClickListener {
            if (!requireActivity().isFinishing) {
                dialog.dismiss()
            }
        }
        btnCommit.setOnClickListener {
            if (!requireActivity().isFinishing) {
                dialog.dismiss()
            }
            // Runs even when dismiss was skipped because the activity is finishing.
            PermissionChecker.launchAppDetailsSettings(requireContext())
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        startTime = SystemClock.elapsedRealtime()
        sessionId = refreshSessionId()
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), openId = sessionId)
    }

    override fun onPause() {
        super.onPause()
        // Milliseconds of visible time: resumed at 5000 and paused at 12500 gives 7500.
        val pageDuration = SystemClock.elapsedRealtime() - startTime
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), p3 = pageDuration)
    }

    fun requestPermissions(requestKey: Int) {
        // The panel stays visible while the system prompt is up and is hidden again in
        // onRequestPermissionsResult.
        binding.flCameraDesc.visibility = View.VISIBLE
        requestPermissions(
            arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            requestKey
        )
    }

    /**
     * Both calls read binding, so they depend on the view having already been inflated.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        startPulseAnimation()
        setupClickListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理权限请求结果
        binding.flCameraDesc.visibility = View.GONE
        // Set on denial too, so a refused user is sent to settings on the next tap.
        permissionAsked = true
        // An empty grantResults, as with an interrupted request, counts as denial; a single denied
        // entry also falls through to the toast.
        if (grantResults.size > 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // 权限已全部授予
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false) // Whether to display the camera item
                .isPreviewImage(true)
                .isSingleDirectReturn(true) // 多图选择为false/ single image  is true
                .forResult(LocalMediaCallback(requestCode))
        } else {
            // 权限被拒绝，功能可能无法正常使用
            Toast.makeText(requireActivity(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }

    private inner class LocalMediaCallback(requestKey: Int) : OnResultCallbackListener<LocalMedia> {
        @SuppressLint("LogNotTimber")
        override fun onResult(result: List<LocalMedia>) {
            // An empty result is ignored, and with single selection only the first item is used.
            if (result.size > 0) {
                val media = result[0]
                val path = media.path
                // Kept so that tapping ivCameraSrc later navigates again with the same path.
                selectedPath = path

                val args = mapOf(StringDecoder.decode("", "") to path)
                router.navigate(StringDecoder.decode("", ""), args)
            }
        }

        /**
         * Cancelling leaves selectedPath and the screen unchanged.
         */
        override fun onCancel() {
        }
    }

}
