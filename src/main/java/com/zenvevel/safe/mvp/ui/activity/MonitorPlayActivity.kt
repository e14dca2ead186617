/*
 * Plays one camera's live view through an EZOpenSDK player drawn on the layout's surface. When
 * asked, it also shows four direction buttons that turn the camera while they are held. Each press
 * and release posts a PTZ start or stop request built from Constans.baseUrl, the SDK access token,
 * the player's device serial and channel, and the button's tag. The player is created in initData,
 * and both ptz and onDestroy need it to exist.
 */
package com.zenvevel.safe.mvp.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.zenvevel.common.config.Constans
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.safe.R
import com.zenvevel.safe.SafeApi
import com.zenvevel.safe.entity.YsyE
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.safe_activity_monitor_play.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 萤石摄像头播放："deviceSerial"、"channel"；"control" 为 1 时显示云台按钮
 */
class MonitorPlayActivity : BaseActivity<IPresenter>() {

    /**
     * Kept because there is no presenter; ptz takes its Retrofit service and error handler from
     * it.
     */
    private lateinit var appComponent: AppComponent
    lateinit var player: EZPlayer

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.safe_activity_monitor_play

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.safe_video_monitor)
        // The token saved under "ysytoken" is handed to the SDK before the player is created.
        EZOpenSDK.getInstance().setAccessToken(DataHelper.getStringSF(this, "ysytoken"))
        // A missing or non-numeric "channel" extra throws here, before playback starts.
        player = EZOpenSDK.getInstance().createPlayer(intent.getStringExtra("deviceSerial"), intent.getStringExtra("channel")!!.toInt())
        player.setSurfaceHold(svPlay.holder)
        player.startRealPlay()
        // Any value other than 1, a missing extra included, leaves the buttons hidden and unwired.
        if (intent.getIntExtra("control", 0) != 1) return
        llControl.visibility = View.VISIBLE
        // 按下转动，松开停止；tag 为方向：0上 1下 2左 3右
        val touch = View.OnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_DOWN) ptz("start", v.tag)
            // CANCEL also sends stop, so an interrupted press does not leave the camera turning.
            if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) ptz("stop", v.tag)
            // Consuming the event keeps the DOWN and its matching UP on the same button.
            true
        }
        for (b in arrayOf(btnUp, btnDown, btnLeft, btnRight)) b.setOnTouchListener(touch)
    }

    /**
     * The direction is the pressed button's tag, passed as it is; speed is fixed at 1.
     */
    private fun ptz(action: String, direction: Any) {
        val params = mapOf("accessToken" to EZOpenSDK.getInstance().ezAccessToken, "deviceSerial" to player.deviceSerial,
                "channelNo" to player.cameraNo, "direction" to direction, "speed" to 1)
        // The full address is passed at call time instead of a fixed path in SafeApi.
        appComponent.repositoryManager().obtainRetrofitService(SafeApi::class.java)
                .control(Constans.baseUrl + "api/lapp/device/ptz/" + action, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<YsyE>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: YsyE) {
                        // Only a reply with a code other than "200" shows its msg; network
                        // failures go to the app's RxErrorHandler instead.
                        if (t.code != "200") ToastUtil.show(this@MonitorPlayActivity, t.msg)
                    }
                })
    }

    override fun onDestroy() {
        // player is lateinit, so this relies on initData having created it.
        player.release()
        super.onDestroy()
    }
}
