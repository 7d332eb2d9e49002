/*
 * Runs one action on target, chosen by kind. Most kinds cast target to a fixed type and call
 * either one method on it or a static helper that takes it. Kind 2 runs the next queued task of a
 * TaskRunnerImpl inside a trace scope. Any kind outside 0 to 28, including negative values, goes
 * to the final branch. Kind and target must agree, or the cast throws ClassCastException.
 */
package tasks

import com.ironsource.adapters.bigo.banner.BigoBannerAdapter
import com.ironsource.adapters.pangle.banner.PangleBannerAdapter
import com.vungle.ads.internal.w2_2
import com.vallania.sdk.flow.components.video.template.u_2
import com.vallania.sdk.okhttp3.internal.connection.h
import com.vallania.sdk.track.db.TrackDao
import dispatch.DispatchTarget
import kotlin.jvm.internal.Ref
import org.chromium.base.TraceEvent
import org.chromium.base.task.TaskRunnerImpl
import yads.an0
import yads.bj2
import yads.bp5
import yads.c66
import yads.cf
import yads.cj0
import yads.gd6
import yads.gl
import yads.ho3
import yads.hs5
import yads.is5
import yads.j76
import yads.ld2
import yads.m94
import yads.mg3
import yads.no3
import yads.pg6
import yads.qi1
import yads.rl4
import yads.s85
import yads.t70
import yads.tl4
import yads.vq0
import yads.zp4

class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as u_2).a()
            1 -> BigoBannerAdapter.a(target as BigoBannerAdapter)
            2 -> {
                val taskRunner = target as TaskRunnerImpl
                // use closes the trace scope even if the task throws.
                TraceEvent.b(taskRunner.c).use {
                    // The task is taken while holding g but runs after the lock is released, so
                    // the lock is not held while it runs.
                    val runnable = synchronized(taskRunner.g) {
                        // Without a pending queue there is nothing to run.
                        val queue = taskRunner.i ?: return
                        queue.poll() as Runnable
                    }
                    runnable.run()
                }
            }
            3 -> (target as h).a()
            4 -> (target as TrackDao).resetReportingEvents()
            5 -> w2_2.a(target as w2_2)
            6 -> (target as com.vallania.sdk.video.exo.analytics.d).e()
            7 -> PangleBannerAdapter.b(target as PangleBannerAdapter)
            8 -> an0.a(target as an0)
            9 -> bj2.b(target as bj2)
            10 -> (target as bp5).a()
            11 -> c66.a(target as c66)
            // Kind 12 casts target to DispatchTarget, not to cf.
            12 -> cf.a(target as DispatchTarget)
            13 -> (target as cj0).d()
            14 -> gd6.a(target as gd6)
            15 -> (target as gl).b()
            // In kinds 16, 19, 23, 24 and 25, the cast type differs from the helper's class.
            16 -> hs5.a(target as is5)
            17 -> j76.a(target as j76)
            18 -> ld2.a(target as ld2)
            // Kinds 19 and 20 both call m94.a, and the cast decides which overload is used.
            19 -> m94.a(target as t70)
            20 -> m94.a(target as m94)
            21 -> mg3.a(target as mg3)
            22 -> (target as pg6).requestLayout()
            23 -> no3.a(target as ho3)
            24 -> qi1.a(target as Ref.ObjectRef<*>)
            25 -> rl4.a(target as tl4)
            26 -> (target as s85).b()
            27 -> vq0.a(target as vq0)
            28 -> zp4.a(target as zp4)
            else -> com.vungle.ads.internal.load.g.h(target as com.vungle.ads.internal.load.g)
        }
    }
}
