/*
 * Runs one deferred job out of many unrelated ones, chosen by the integer taskKind, on three
 * untyped values captured at construction. The jobs cover surface syncing, media scanning,
 * mutation and target bookkeeping, Retrofit callbacks, font loading, metrics, notification
 * handling, debug logging, analytics impressions, WebView script injection, network fetches and
 * permission results. run() casts target, first and second to the types its branch expects, so a
 * caller must pair each selector with values of exactly those types, or the cast throws before the
 * branch does anything. The instance keeps no state beyond those four values, but most branches
 * change the objects they receive.
 */
package app.player.controls

import app.callbacks3.ImageLoader
import app.dialogs.DialogUtils
import app.dispatch.ActionDispatcher
import app.download.ui.VideoDownloadFragment as BrowserFragment
import app.download.ui.CookieRequest
import app.download.ui.DelayedUiTask2
import app.download.ui.InstagramFetchCallback
import app.download.ui.SearchFragment as LinkHandler
import app.download.ui.PageFinishedCallback
import app.download.ui.TwitterFragment
import app.network.VideoStreamSelectHandler
import com.google.android.gms.internal.ads.CF
import com.google.firebase.Timestamp
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.izooto.NotificationActionReceiver
import com.izooto.TargetActivity
import com.onesignal.core.activities.PermissionsActivity
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.ShowSnackBarAfterCompletion
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterClients
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterManager
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api.DetailApi
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout

// Runs one of several deferred tasks, chosen by taskKind, on the captured arguments.
class VideoSizeLabelAction2(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * The when picks the branch from taskKind. Any value not listed, including negatives and
     * anything above 25, falls to the else branch, which casts target to CF.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                // target is cast before the surface lookup, so a wrong target type fails even when
                // the view has no root surface.
                val host = target as m6.c_2
                // rootSurfaceControl is null while the SurfaceView is not attached to a window.
                // The branch then returns with no group created and no transaction applied, and
                // the Runnable in second is not run.
                val surfaceControl =
                    (first as SurfaceView).rootSurfaceControl ?: return
                // SurfaceSyncGroup needs API 34. The string is only the group's name.
                val syncGroup = android.window.SurfaceSyncGroup("exo-sync-b-334901521")
                // The group is stored on the holder's y field before the surface joins it, so the
                // holder already owns the group while second runs.
                host.y = syncGroup
                // add returns false when the surface cannot join the group. checkState then throws
                // IllegalStateException, which ends the branch before second runs. The empty
                // lambda passes a no-op callback.
                androidx.media3.common.util.Assertions.checkState(syncGroup.add(surfaceControl) {})
                (second as Runnable).run()
                // Queues an empty transaction to be applied with the next frame drawn for the root
                // surface. This happens after the caller's Runnable has finished.
                surfaceControl.applyTransactionOnDraw(android.view.SurfaceControl.Transaction())
            }

            1 -> {
                // scanFile takes arrays, so the single absolute path is wrapped in a one-element
                // array.
                val paths = arrayOf((first as File).getAbsolutePath())
                // second supplies MIME types matched by position to the paths, and ImageLoader(3)
                // is passed as the scan-completed listener. A target that is not an Activity fails
                // the cast.
                MediaScannerConnection.scanFile(
                    target as Activity, paths,
                    second as Array<String>, ImageLoader(3)
                )
            }

            2 -> {
                // Every field used below (y, M, R, H) is read from this one object, the g field of
                // the target.
                val writer = (target as I5.m_2).g
                writer.a("writeMutations")
                val store = writer.y as K5.g_2
                // Taken once and handed to the write, so all batches in first share one local
                // write time.
                val now = Timestamp.now()
                // The a field of each batch goes into a HashSet, so repeated values collapse to
                // one entry. An empty batch list gives an empty set, and the write still runs.
                val keys = HashSet<Any>()
                val batches = first as List<M5.h_2>
                for (batch in batches) {
                    keys.add(batch.a)
                }
                // Runs the write through store.a_3.h under the label "Locally write mutations".
                // The result, cast to K5.d_2, supplies a batch id (a) and a second value (b) used
                // below.
                val result = store.a_3.h(
                    "Locally write mutations",
                    H9.c_2(store, keys, batches, now)
                ) as K5.d_2
                val batchId = result.a
                // M is a two-level map from each R value to its own map of batch id to completion
                // source.
                val pending = writer.M
                // getOrPut creates the inner map the first time an R value is seen. Later runs
                // with the same R reuse it.
                val byBatch = (pending as java.util.HashMap<Any?, Any?>)
                    .getOrPut(writer.R as H5.d_2) { java.util.HashMap<Any, Any>() }
                        as MutableMap<Any, Any>
                // put overwrites, so a repeated batch id for the same R would replace the earlier
                // completion source.
                byBatch.put(batchId, second as com.google.android.gms.tasks.TaskCompletionSource<*>)
                // Called only after the completion source is registered in M, so anything b
                // reaches through M can already find it.
                writer.b(result.b, null)
                (writer.H as C4.m_2).g()
            }

            3 -> {
                // Holds the counter at store.l.y and the active set at store.i.
                val store = target as K5.g_2
                // The counter is read, then advanced by 2 before use. Consecutive runs therefore
                // hand out ids 2 apart, for example 4 and then 6, and the parity of the starting
                // value is kept.
                val targetId = store.l.y
                store.l.y = targetId + 2
                // The caller's holder receives both the id (a) and the built object (b), so it is
                // how the caller reads the result back.
                val wanted = first as K5.k_2
                wanted.a = targetId
                // Built from second, the new id, the value from store.a_3.f().b() and the LISTEN
                // constant of K5.n_2.
                val glTargetId = K5.F_2(
                    second as I5.A_2,
                    targetId,
                    store.a_3.f().b(),
                    K5.n_2.LISTEN
                )
                wanted.b = glTargetId
                val activeTargets = store.i
                // d registers the new object in activeTargets before the maxima below are updated.
                activeTargets.d(glTargetId)
                // Keeps c as a running maximum of the b field of registered objects. For example,
                // with c = 7 and b = 5, c stays 7; with b = 9 it becomes 9.
                if (glTargetId.b > activeTargets.c) {
                    activeTargets.c = glTargetId.b
                }
                // Keeps d as a running maximum of the c field in the same way.
                if (glTargetId.c > activeTargets.d) {
                    activeTargets.d = glTargetId.c
                }
                // f counts registrations. f() is called after the counter and both maxima are
                // updated, so it sees the new values.
                activeTargets.f++
                activeTargets.f()
            }

            4 -> {
                // Membership in this list acts as a once-only guard for the layer.
                val pending = target as ArrayList<androidx.fragment.app.d0_2>
                val layer = first as androidx.fragment.app.d0_2
                // If the layer has already been removed, for example by an earlier run of this
                // same task, nothing happens. Running twice therefore calls V5.d_2.a at most once.
                if (pending.contains(layer)) {
                    pending.remove(layer)
                    // The view in field k0 of the layer's c object is passed to V5.d_2.a together
                    // with the layer's a_3 value.
                    val root = layer.c.k0
                    V5.d_2.a(root, layer.a_3)
                }
            }

            5 -> {
                val pager = target as androidx.fragment.app.g_2
                val entry = second as androidx.fragment.app.c_2
                // Ends the view transition for first on pager.a. e() on the entry runs only if
                // endViewTransition returns normally.
                pager.a.endViewTransition(first as View)
                entry.e()
            }

            6 -> {
                val service = target as com.google.firebase.messaging.g_2
                val intent = first as Intent
                val task = second as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                // finally completes the task with null even when b(intent) throws. The exception
                // still propagates out of run() after setResult. setResult throws if the source
                // was already completed, so each run needs a fresh source.
                try {
                    service.b(intent)
                } finally {
                    task.setResult(null)
                }
            }

            7 -> {
                // Forwards the three values to the static a on the same class. The casts require
                // both target and second to be of that class.
                val runnable = first as Runnable
                val service = second as com.onesignal.core.internal.application.impl.a
                com.onesignal.core.internal.application.impl.a.a(
                    target as com.onesignal.core.internal.application.impl.a,
                    runnable,
                    service
                )
            }

            8 -> {
                // The H field of the target is the call whose cancel state decides which callback
                // fires.
                val call = (target as n2.q_2).H
                val job = call as retrofit2.Call<Any?>
                val callback = first as retrofit2.Callback<Any?>
                // A canceled call reports failure with an IOException whose message is "Canceled",
                // even if second holds a response. In this branch onResponse is reached only for
                // calls that are not canceled.
                if (job.isCanceled()) {
                    callback.onFailure(job, IOException("Canceled"))
                } else {
                    // second is cast to Response only on this path, so a canceled call never
                    // checks second's type.
                    callback.onResponse(job, second as retrofit2.Response<Any?>)
                }
            }

            9 -> {
                // Delivers the Throwable in second as the failure for call H. Unlike branch 8,
                // there is no cancellation check.
                val call = (target as n2.q_2).H
                (first as retrofit2.Callback<Any?>)
                    .onFailure(call as retrofit2.Call<Any?>, second as Throwable)
            }

            10 -> {
                // loaderResult is told of success or failure. The executor is the pool the
                // metadata load runs on, and this branch shuts it down only on failure.
                val initializerImpl = target as G0.j
                val loaderResult = first as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
                val executor = second as ThreadPoolExecutor
                try {
                    // V4.b_2.h looks up a provider from the x field. A null result becomes a
                    // RuntimeException, so the catch below reports it like any other error.
                    val provider = V4.b_2.h(initializerImpl.x)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val emojiCompat = (provider.b) as e0.n_2
                    val lock = emojiCompat.I
                    synchronized(lock) { emojiCompat.K = executor }
                    (provider.b as e0.g_2).a(e0.j(loaderResult, executor))
                } catch (t: Throwable) {
                    // Any throwable, including the missing-provider case, goes to onFailed. The
                    // pool is then shut down, so it must not be shared with work that has to keep
                    // running.
                    loaderResult.onFailed(t)
                    executor.shutdown()
                }
            }

            11 -> {
                // Delegates entirely to the static SessionManager.b, with the context from first
                // and the session from second.
                SessionManager.b(target as SessionManager, first as Context, second as PerfSession)
            }

            12 -> {
                // Branches 12 to 14 share one shape: create a builder with F(), call j(), set one
                // value on the builder's y object, then pass the builder and second to pipeline.d.
                // Only the setter and the value's type differ.
                val pipeline = target as j6.f_2
                val metricBuilder = l6.v_2.F()
                metricBuilder.j()
                // Sets an l6.o_2 value through A.
                l6.v_2.A(metricBuilder.y as l6.v_2, first as l6.o_2)
                pipeline.d(
                    metricBuilder,
                    second as l6.i
                )
            }

            13 -> {
                val pipeline = target as j6.f_2
                val metricBuilder = l6.v_2.F()
                metricBuilder.j()
                // Same steps as branch 12, but sets an l6.E_2 value through B.
                l6.v_2.B(metricBuilder.y as l6.v_2, first as l6.E_2)
                pipeline.d(
                    metricBuilder,
                    second as l6.i
                )
            }

            14 -> {
                val pipeline = target as j6.f_2
                val metricBuilder = l6.v_2.F()
                metricBuilder.j()
                // Same steps again, with an l6.t_2 value set through C.
                l6.v_2.C(metricBuilder.y as l6.v_2, first as l6.t_2)
                pipeline.d(
                    metricBuilder,
                    second as l6.i
                )
            }

            15 -> {
                // host.V is the value passed to every helper below. payload is only turned into
                // text and is never changed.
                val host = target as TargetActivity
                val incomingMessage = first as com.google.firebase.messaging.w_2
                val payload = second as JSONObject
                // For a deep-link message, the payload text goes to k7.r_2.p, the static flag Y is
                // set and the host finishes. Y is static, so while it stays true it also
                // suppresses the hybrid block below, in this run and in later ones.
                if (incomingMessage.b("isDeepLink")) {
                    k7.r_2.p(payload.toString())
                    TargetActivity.Y = true
                    host.finish()
                }
                // Runs only for hybrid messages when Y has not been set.
                if (incomingMessage.b("hybrid") && !TargetActivity.Y) {
                    // Traced cases: c true with p0 true calls TargetActivity.a; c false with p0
                    // true sends the payload text to k7.r_2.p; when p0 is false, control reaches
                    // the fallback at the end, which calls TargetActivity.a. Each path finishes
                    // the host.
                    if (TargetActivity.c(host.V)) {
                        if (norrerio.C_2.p0(host.V)) {
                            payload.toString()
                            NotificationActionReceiver.q
                            TargetActivity.a(host.V)
                            host.finish()
                            return
                        }
                        if (norrerio.C_2.p0(host.V)) {
                            k7.r_2.p(payload.toString())
                            host.finish()
                            return
                        }
                    } else if (norrerio.C_2.p0(host.V)) {
                        k7.r_2.p(payload.toString())
                        host.finish()
                        return
                    }
                    // Fallback reached when p0 returned false. It ends the same way as the c-true
                    // case above.
                    payload.toString()
                    NotificationActionReceiver.q
                    TargetActivity.a(host.V)
                    host.finish()
                }
            }

            16 -> {
                val item = target as k7.c_2
                // T runs on the thread that calls run(). Only the follow-up task moves to
                // callerHandler's thread.
                val callerHandler = first as Handler
                val followUpTask = second as Runnable
                try {
                    val encodedHead = item.h
                    val encodedBody = item.n
                    // A null or empty h leaves h0 unchanged rather than clearing it. The same
                    // holds for n and i0.
                    if (encodedHead != null && encodedHead.isNotEmpty()) {
                        item.h0 = norrerio.C_2.T(encodedHead)
                    }
                    if (encodedBody != null && encodedBody.isNotEmpty()) {
                        item.i0 = norrerio.C_2.T(encodedBody)
                    }
                    // Posted only after both fields are handled. If T throws, the follow-up is
                    // never posted, and the error text goes to C_2.x with the two label strings
                    // instead.
                    callerHandler.post(followUpTask)
                } catch (e: Exception) {
                    norrerio.C_2.x(
                        k7.r_2.a,
                        e.toString(),
                        "NotificationExecutorService",
                        "executeNotification"
                    )
                }
            }

            17 -> {
                // The marker line is written first and the message second, each ending in a
                // newline.
                val message = first as String
                val markerName = second as String
                var externalDir: File? = null
                // The public directory is read only when storage is mounted. Otherwise nothing is
                // written and no preference changes.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // The directory is used only if it already exists as a directory. This branch
                    // never creates it.
                    val candidate = Environment.getExternalStoragePublicDirectory("DATB.907135001.debug")
                    if (candidate.exists() && candidate.isDirectory) {
                        externalDir = candidate
                    }
                }
                if (externalDir != null) {
                    // FileWriter with append = true keeps earlier entries and creates the file if
                    // it is missing.
                    val logFile = File(externalDir, "pid.debug")
                    val prefs = com.google.firebase.messaging.w_2.c(target as Context)
                    try {
                        // use closes the writer even if append throws. The exception then reaches
                        // the catch below.
                        FileWriter(logFile, true).use { writer ->
                            writer.append("$markerName\n")
                            writer.append("$message\n")
                            writer.flush()
                        }
                        // The flag is set to true only after a successful write with the
                        // RegisterToken marker, compared ignoring case, so "registertoken" also
                        // matches. Other markers leave the flag untouched on success.
                        if (markerName.equals("RegisterToken", ignoreCase = true)) {
                            prefs.h("iz_fileExits", true)
                        }
                    } catch (e: Exception) {
                        // Any failure while writing sets the flag to false, whatever the marker.
                        prefs.h("iz_fileExits", false)
                    }
                }
            }

            18 -> {
                val reporter = target as n6.h_2
                val armKey = first as String
                val diagnostics = second as o6.c_2
                val holder = reporter.a
                val loggerProvider = holder.H as S5.b_2
                // Returns when the provider's get() yields null. The rendered map is then not
                // updated, so a later run can still log the same assignment.
                val analytics = loggerProvider.get() as Z4.b_2? ?: return
                val ids = diagnostics.e
                // Two JSON objects gate the work: e holds per-key entries and b holds the active
                // values. Either one being empty ends the branch.
                if (ids.length() < 1) return
                val activeArms = diagnostics.b
                if (activeArms.length() < 1) return
                // A missing entry for armKey, or an entry whose choiceId is empty, also ends the
                // branch.
                val arm = ids.optJSONObject(armKey) ?: return
                val choice = arm.optString("choiceId")
                if (choice.isEmpty()) return
                val rendered = holder.y as MutableMap<String, String>
                // The comparison and the put share one lock on the map. Two concurrent runs with
                // the same key and choice therefore log once, and the return inside synchronized
                // releases the lock.
                synchronized(rendered) {
                    // Repeating the stored choice for a key does nothing. A different choice
                    // replaces the stored one and is logged again.
                    if (choice == rendered[armKey]) return
                    rendered.put(armKey, choice)
                }
                val impression = Bundle()
                impression.putString("arm_key", armKey)
                impression.putString("arm_value", activeArms.optString(armKey))
                impression.putString("personalization_id", arm.optString("personalizationId"))
                // optInt yields -1 when armIndex is missing or not numeric. optString yields its
                // default instead of null for missing fields.
                impression.putInt("arm_index", arm.optInt("armIndex", -1))
                impression.putString("group", arm.optString("group"))
                val connector = analytics as Z4.c_2
                // Logged with origin "fp" as personalization_assignment, then a second event _fpc
                // that carries only the choice as _fpid.
                connector.a("fp", impression, "personalization_assignment")
                val choiceBundle = Bundle()
                choiceBundle.putString("_fpid", choice)
                connector.a("fp", choiceBundle, "_fpc")
            }

            19 -> {
                val host = target as BrowserFragment
                // Returns before any script runs when the fragment has no context, for example
                // when it is detached.
                if (host.context == null) return
                var ctx = host.context
                // Each runScript call fills a string resource with positional values and then
                // trims common indentation. The resource's placeholders must not outnumber the
                // values, or String.format throws; extra values are ignored.
                host.runScript(
                    (String::trimIndent)(
                        java.lang.String.format(
                            ctx!!.getString(2132017417), *arrayOfNulls<Any>(17).apply {
                            // Most slots are literals already wrapped in single quotes, so they
                            // land in the script as string literals. Slots 9 and 11 take the
                            // caller's text without quoting, so that text must already be valid
                            // script.
                            this[0] = "'inline-video-container'"
                            this[1] = "'button._69bangbang'"
                            this[2] = "'__myWebViewAddButtonFlag'"
                            this[3] = "'button'"
                            this[4] = "'_69bangbang'"
                            this[5] = "'45px'"
                            this[6] = "'45px'"
                            this[7] = "'50%'"
                            this[8] = "'5px'"
                            // element is read when run() executes, so changes made to the
                            // ObjectRef after construction are picked up.
                            this[9] = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[10] = "'999'"
                            this[11] = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[12] = "'absolute'"
                            this[13] = "'cover'"
                            this[14] = "'#00000000'"
                            this[15] = ("'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'")
                            this[16] = "'click'"
                        }
                        )
                    )
                )
                // The second script uses another resource with two extra 'none' values, which
                // moves the caller's texts to slots 9 and 13.
                ctx = host.context
                host.runScript(
                    (String::trimIndent)(
                        java.lang.String.format(
                            ctx!!.getString(2132017416), *arrayOfNulls<Any>(19).apply {
                            this[0] = "'img _lt3 _4s0y'"
                            this[1] = "'button._69bangbang'"
                            this[2] = "'__myWebViewAddButtonFlag'"
                            this[3] = "'button'"
                            this[4] = "'_69bangbang'"
                            this[5] = "'45px'"
                            this[6] = "'45px'"
                            this[7] = "'50%'"
                            this[8] = "'5px'"
                            this[9] = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[10] = "'999'"
                            this[11] = "'none'"
                            this[12] = "'none'"
                            this[13] = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[14] = "'absolute'"
                            this[15] = "'cover'"
                            this[16] = "'#00000000'"
                            this[17] = ("'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'")
                            this[18] = "'click'"
                        }
                        )
                    )
                )
                // The third script adds two double-quoted values after 'click', giving 21 values.
                val ctx2 = host.context
                host.runScript(
                    (String::trimIndent)(
                        java.lang.String.format(
                            ctx2!!.getString(2132017419), *arrayOfNulls<Any>(21).apply {
                            this[0] = "'story_body_container'"
                            this[1] = "'button._69bangbang'"
                            this[2] = "'__myWebViewAddButtonFlag'"
                            this[3] = "'button'"
                            this[4] = "'_69bangbang'"
                            this[5] = "'45px'"
                            this[6] = "'45px'"
                            this[7] = "'50%'"
                            this[8] = "'5px'"
                            this[9] = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[10] = "'999'"
                            this[11] = "'none'"
                            this[12] = "'none'"
                            this[13] = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[14] = "'absolute'"
                            this[15] = "'cover'"
                            this[16] = "'#00000000'"
                            this[17] = ("'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'")
                            this[18] = "'click'"
                            this[19] = "\"div[data-store]\""
                            this[20] = "\"data-store\""
                        }
                        )
                    )
                )
                // Reuses the first call's resource with a different list of 21 values. Here the
                // caller's texts sit in slots 11 and 15.
                val ctx3 = host.context
                host.runScript(
                    (String::trimIndent)(
                        java.lang.String.format(
                            ctx3!!.getString(2132017417), *arrayOfNulls<Any>(21).apply {
                            this[0] = "'_1o0y'"
                            this[1] = "'story_body_container'"
                            this[2] = "'button._69bangbang'"
                            this[3] = "'button._69bangbang'"
                            this[4] = "'__myWebViewAddButtonFlag'"
                            this[5] = "'button'"
                            this[6] = "'_69bangbang'"
                            this[7] = "'45px'"
                            this[8] = "'45px'"
                            this[9] = "'50%'"
                            this[10] = "'5px'"
                            this[11] = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[12] = "'999'"
                            this[13] = "'none'"
                            this[14] = "'none'"
                            this[15] = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                            this[16] = "'absolute'"
                            this[17] = "'cover'"
                            this[18] = "'#00000000'"
                            this[19] = ("'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'")
                            this[20] = "'click'"
                        }
                        )
                    )
                )
                // The last value list is built separately. Its final slot is the bare text 1,
                // which is inserted as a number, not a quoted string.
                val style = arrayOfNulls<Any>(20).apply {
                    this[0] = "'x1lliihq x5yr21d xh8yej3'"
                    this[1] = "'button._69bangbang'"
                    this[2] = "'__myWebViewAddButtonFlag'"
                    this[3] = "'button'"
                    this[4] = "'_69bangbang'"
                    this[5] = "'45px'"
                    this[6] = "'45px'"
                    this[7] = "'50%'"
                    this[8] = "'5px'"
                    this[9] = (first as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                    this[10] = "'999'"
                    this[11] = "'none'"
                    this[12] = "'none'"
                    this[13] = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                    this[14] = "'absolute'"
                    this[15] = "'cover'"
                    this[16] = "'#00000000'"
                    this[17] = "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'"
                    this[18] = "'click'"
                    this[19] = "1"
                }
                // Runs last, so the five scripts execute in the order written.
                host.runScript(
                    (String::trimIndent)(
                        java.lang.String.format(host.context!!.getString(2132017418), *style)
                    )
                )
            }

            20 -> {
                val host = target as BrowserFragment
                // Loading is shown first. handleLink on first then receives the string held in
                // second's ObjectRef.
                host.setLoadingVisible(true)
                val avatarSrc = (second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
                (first as LinkHandler).handleLink(avatarSrc)
            }

            21 -> {
                // second is cast once, and because it is a val the smart cast lets second.id read
                // the same object's id.
                val host = target as InProgressFragment
                host.showCompletionSnackBar(
                    host.view,
                    first as String,
                    (second as ShowSnackBarAfterCompletion).filePath,
                    second.id
                )
            }

            22 -> {
                val activity = target as Activity
                val manager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The network counts as present only when there is an active network whose
                // capabilities include NET_CAPABILITY_INTERNET. A null network or null
                // capabilities leaves it false. Validation is not checked.
                var hasNetwork = false
                val activeNetwork = manager.activeNetwork
                activeNetwork?.let { network ->
                    val capabilities = manager.getNetworkCapabilities(network)
                    hasNetwork = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
                val host = first as MainFragment
                // Without a network only the info dialog is shown, and pendingUrl keeps its
                // earlier value.
                if (hasNetwork) {
                    val url = second as String
                    // Stored before the URL test, so both the fetch path and the login path leave
                    // it set.
                    host.pendingUrl = url
                    // contains with ignoreCase = false is case-sensitive, so an upper-case host
                    // takes the login path.
                    if (url.contains("instagram.com", false)) {
                        host.setLoadingVisible(true)
                        host.isTimerRunning = true
                        // The timer is replaced rather than reused, because a cancelled
                        // java.util.Timer cannot schedule again. DelayedUiTask2(1, host) then
                        // fires every 20 s, the first time after 20 s.
                        host.refreshTimer.cancel()
                        host.refreshTimer = java.util.Timer()
                        host.refreshTimer.schedule(
                            DelayedUiTask2(1, host),
                            20000L,
                            20000L
                        )
                        // Takes the last path segment after dropping the part after the final
                        // slash. For example, x/p/ABC/ becomes x/p/ABC and gives ABC, while
                        // x/p/ABC without the trailing slash becomes x/p and gives p.
                        val path = { s: String, d: String -> s.substringAfterLast(d) }(
                            { s: String, d: String, m: String -> s.substringBeforeLast(d, m) }(
                                url,
                                "/",
                                url
                            ), "/"
                        )
                        val resources = activity.resources
                        var template: String? = null
                        if (resources != null) {
                            // If no resources are available, template stays null and the request
                            // below is skipped.
                            template = resources.getString(2132017488)
                        }
                        if (template != null) {
                            // The template receives one positional value: path cut before any "/?"
                            // sequence, or the whole path when it has none.
                            val instaJs = String.format(
                                template,
                                *arrayOf<Any>(path.substringBefore("/?", path))
                            )
                            try {
                                // If getting the queue or adding the request throws, the login
                                // flow runs instead. Failures after the request is queued go to
                                // the callbacks, not to this catch.
                                val client = queue.VolleySingleton.getInstance(activity).requestQueue
                                client.add(
                                    CookieRequest(
                                        instaJs,
                                        InstagramFetchCallback(host, url),
                                        InstagramFetchCallback(host, url),
                                        host
                                    )
                                )
                            } catch (e: Exception) {
                                // The same URL is passed on, so the login flow works from the link
                                // the user gave.
                                host.startInstagramLogin(url)
                            }
                        }
                    } else {
                        // URLs without the case-sensitive match skip the fetch and go straight to
                        // startInstagramLogin.
                        host.startInstagramLogin(url)
                    }
                } else {
                    // requireActivity throws if the fragment is not attached to an activity.
                    DialogUtils.showInfoDialog(host.requireActivity())
                }
            }

            23 -> {
                val url = first as String
                val host = second as MainFragment
                // The callback is built with the same URL and host given to this task.
                val callback = PageFinishedCallback(url, host)
                (target as WebView)
                    .evaluateJavascript("javascript:(function(){return window.document.body.outerHTML})();", callback as android.webkit.ValueCallback<String>)
            }

            24 -> {
                // binding is null when the fragment's view is gone. The loading layout is then not
                // shown, but the request still runs.
                val host = target as TwitterFragment
                val binding = host.binding
                if (binding != null) {
                    (binding.loadingLayout as ConstraintLayout).visibility = View.VISIBLE
                }
                val url = second as String
                // Only the last path segment becomes the id, and the query is not part of it. For
                // example, x/status/123?s=20 gives 123. A URL with no path segments gives null.
                val ids = Uri.parse(url).lastPathSegment
                // Built with selector 13 and handed to DetailApi together with the id.
                val reply = ActionDispatcher(host, url, first as Activity, 13)
                val detailApi = DetailApi(ids, reply)
                val clients = TwitterClients.instance
                val request = okhttp3.Request.Builder()
                request.url(detailApi.buildUrl())
                val headers = HashMap<String, String>()
                headers.put(
                    "user-agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36"
                )
                headers.put(
                    "Authorization",
                    "Bearer YOUR_BEARER_TOKEN"
                )
                // The cookie and CSRF token are added only when the manager holds them. A missing
                // value leaves the header out.
                val manager = TwitterManager.instance
                val cookie = manager.cookie
                if (cookie != null) {
                    headers.put("Cookie", cookie)
                }
                val csrfToken = manager.csrfToken
                if (csrfToken != null) {
                    headers.put("x-csrf-token", csrfToken)
                }
                // Each name and value is trimmed and stored in consecutive slots, so n headers
                // fill 2n slots; for example, 4 headers use indices 0 to 7. HashMap iteration
                // order is unspecified, so header order is too.
                val headerArray = arrayOfNulls<String>(headers.size * 2)
                var index = 0
                for ((key, value) in headers) {
                    val name = key.trim().toString()
                    val headerValue = value.trim().toString()
                    okhttp3.Headers.headersOf(name, headerValue)
                    headerArray[index] = name
                    headerArray[index + 1] = headerValue
                    index += 2
                }
                val headerBuilder = okhttp3.Headers.Builder()
                // Reads the array back in pairs. The HashMap already made the names unique, so no
                // name is added twice.
                for (i in headerArray.indices step 2) headerBuilder.add(headerArray[i]!!, headerArray[i + 1]!!)
                request.headers(headerBuilder.build())
                val endpoint = detailApi.buildUrl()
                // An endpoint that starts with https, compared ignoring case, uses the
                // TLS-restricted client, and anything else uses the plain one. Each client is
                // built once and cached on TwitterClients.instance.
                val client = if (endpoint.substring(0, 5).equals("https", ignoreCase = true)) {
                    if (clients.secondaryService == null) {
                        val builder = okhttp3.OkHttpClient.Builder()
                        // The https client allows only TLS 1.2 with the three listed GCM suites. A
                        // server that offers none of them fails the handshake.
                        val cipherTls = okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS)
                        cipherTls.tlsVersions(okhttp3.TlsVersion.TLS_1_2)
                        cipherTls.cipherSuites(okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                        val spec = Collections.singletonList(cipherTls.build())
                        builder.connectionSpecs(spec)
                        val timeout = TimeUnit.SECONDS
                        // Both clients get 60-second connect, read and write timeouts.
                        builder.connectTimeout(60L, timeout)
                        builder.readTimeout(60L, timeout)
                        builder.writeTimeout(60L, timeout)
                        clients.secondaryService = builder.build()
                    }
                    clients.secondaryService!!
                } else {
                    if (clients.primaryService == null) {
                        val builder = okhttp3.OkHttpClient.Builder()
                        val timeout = TimeUnit.SECONDS
                        builder.connectTimeout(60L, timeout)
                        builder.readTimeout(60L, timeout)
                        builder.writeTimeout(60L, timeout)
                        clients.primaryService = builder.build()
                    }
                    clients.primaryService!!
                }
                val generatedCall = client.newCall(request.build())
                // Enqueues the call asynchronously through Firebase Performance's OkHttp wrapper.
                // VideoStreamSelectHandler(2, detailApi) receives the response or the failure.
                FirebasePerfOkHttpClient.enqueue(
                    generatedCall,
                    VideoStreamSelectHandler(2, detailApi)
                )
            }

            25 -> {
                val activity = target as PermissionsActivity
                // Forwards the permission names and the grant results, which match each other by
                // position, to the static PermissionsActivity.a.
                PermissionsActivity.a(activity, first as Array<String>, second as IntArray)
            }

            else -> {
                val task = target as CF
                val result = first as Q4.C_2
                // l() on first yields the loaded list, which is copied into an immutable snapshot,
                // so later changes to the source list do not reach H_3.
                val loaded = result.l()
                val callback = task.j as A0.m_2
                val item = callback.L
                val manager = callback.I
                manager.H_3 = com.google.common.collect.ImmutableList.copyOf(loaded)
                // With an empty list, K and L keep their earlier values. Otherwise K is the first
                // element and L is taken from second.
                if (!loaded.isEmpty()) {
                    manager.K = loaded[0] as K0.C_2
                    manager.L = second as K0.C_2
                }
                // J is built only on a run where it is still null. Later runs update H_3, K and L
                // but leave J as first built.
                if (manager.J == null) {
                    manager.J = A0.l_2.t(
                        item,
                        manager.H_3 as com.google.common.collect.ImmutableList<*>,
                        manager.K as K0.C_2?,
                        manager.y as q0.F_2?
                    )
                }
                // O is called on every run with item.I(), after J has been ensured.
                manager.O(item.I())
            }
        }
    }
}
