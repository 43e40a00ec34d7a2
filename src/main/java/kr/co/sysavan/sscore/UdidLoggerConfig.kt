package kr.co.sysavan.sscore

import kr.co.sysavan.exoplayer_npk.LoggerConfig

/** SSUDID's logger setup: the shared one that leaves the logger as it is. */
internal val UdidLoggerConfig: (Logger) -> Unit = LoggerConfig
