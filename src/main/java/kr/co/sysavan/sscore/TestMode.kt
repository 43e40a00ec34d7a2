package kr.co.sysavan.sscore

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** 테스트 모드(SSTestMode)가 켜져 있는지. */
fun isTestModeActivated(): Boolean = SSTestMode.isActivated()

/** 짧은 토스트 메시지. 어느 스레드에서 불러도 된다. */
fun showMessage(message: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(AppContextProvider.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
