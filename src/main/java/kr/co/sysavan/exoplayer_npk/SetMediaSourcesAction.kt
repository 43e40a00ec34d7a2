package kr.co.sysavan.exoplayer_npk

import e4.c1_2
import e4.h0_2
import e4.k1
import e4.m0_2
import e4.s0_2
import e4.v0
import f5.u_2
import u5.f0_2

/**
 * Swaps in mediaSource, then makes the same player call as PlayerCommitAction.
 */
internal class SetMediaSourcesAction(private val helper: ExoPlayerHelper, private val mediaSource: v0) : () -> Unit {
    override fun invoke() {
        helper.player.quickSetMediaSources(mediaSource)
        helper.player.f()
    }

    /**
     * 플레이어의 미디어 목록을 [mediaSource] 하나로 교체한다.
     */
    private fun h0_2.quickSetMediaSources(mediaSource: v0) {
        val sources = listOf(mediaSource)
        y0()
        val mediaSources = ArrayList<u_2>()
        for (i in sources.indices) {
            mediaSources.add(q.c(sources[i]))
        }
        y0()
        h0()
        W()
        H++
        val holders = o
        if (holders.isNotEmpty()) {
            val size = holders.size
            // Removes from the end so the remaining indices stay valid while the list shrinks.
            for (i in size - 1 downTo 0) {
                holders.removeAt(i)
            }
            M = M.c(size)
        }
        val mediaSourceHolders = ArrayList<c1_2.c_2>()
        for (i in mediaSources.indices) {
            val holder = c1_2.c_2(mediaSources[i], p)
            mediaSourceHolders.add(holder)
            // Each holder goes in at index i, so holders and mediaSourceHolders stay aligned.
            holders.add(i, h0_2.d_2(holder.a.o, holder.b))
        }
        M = M.f(mediaSourceHolders.size)
        val newTimeline = k1(holders, M)
        if (!newTimeline.q() && -1 >= newTimeline.t) {
            throw s0_2()
        }
        val startWindowIndex = newTimeline.b(G)
        val playbackInfo = l0(i0, newTimeline, m0(newTimeline, startWindowIndex, -9223372036854775807L))
        var playbackState = playbackInfo.e
        if (startWindowIndex != -1 && playbackState != 1) {
            // State 1 or a start index of -1 is kept; otherwise an index inside a non-empty
            // timeline gives 2, and anything else gives 4.
            playbackState = if (!newTimeline.q() && startWindowIndex < newTimeline.t) 2 else 4
        }
        val newPlaybackInfo = playbackInfo.f(playbackState)
        val startPositionUs = f0_2.A(-9223372036854775807L)
        k.v.j(17, m0_2.a_2(mediaSourceHolders, M, startWindowIndex, startPositionUs)).a()
        w0(newPlaybackInfo, 0, 1, false, i0.b.a != newPlaybackInfo.b.a && !i0.a.q(), 4, g0(newPlaybackInfo), -1)
    }
}
