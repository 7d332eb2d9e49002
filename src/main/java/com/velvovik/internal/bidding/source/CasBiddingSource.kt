/*
 * Builds a bid request for one mediation source by adding to what OpenRtbRequest writes. It adds a
 * display manager name and version to the impression, consent fields to the regs extension, a user
 * data segment carrying the collected signal, and a publisher block with installed SDK version
 * numbers to the app object. applySignal records the request's elapsed time when the signal
 * arrives, and fillUser writes that figure next to the signal. If fillUser runs without a prior
 * applySignal, the time is written as 0. Each fill method writes into an object that is already
 * open and closes every object or array it opens itself.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.cleversolutions.ads.android.CAS

internal class CasBiddingSource(
    data: MediationData,
    content: AdLoadRequest,
    endpoint: String,
    priority: Int
) : OpenRtbRequest(data, content, endpoint, priority) {

    /**
     * Elapsed time of the request, as an Int, when applySignal last ran. fillUser writes it as
     * signal_collection_time_ms, and it stays 0 until a signal is applied.
     */
    var collectionTime = 0

    override fun applySignal(signalData: String) {
        // Read before delegating, so the stored time is the moment this call began rather than
        // after the base has handled the signal.
        collectionTime = request.elapsedTime.toInt()
        super.applySignal(signalData)
    }

    override fun isStandardSource(): Boolean = false

    override fun fillImp(imp: JsonWriter) {
        super.fillImp(imp)
        imp.name("displaymanager")
        imp.value("cas_ai_mediation")

        val sdkVersion = CAS.getSDKVersion()
        // The version field is left out rather than written empty when the SDK reports none.
        if (sdkVersion != null) {
            imp.name("displaymanagerver")
            imp.value(sdkVersion)
        }
    }

    override fun fillRegsExt(regsExt: JsonWriter) {
        val gdpr = AppServices.userPrivacy
        // Consent is written only when GDPR applies and the user's choice is known, as 1 for
        // granted and 0 for denied. The TC string below is written whenever present, whether or
        // not GDPR applies.
        if (gdpr.isGdprApplicable) {
            val consent = gdpr.consent
            if (consent != null) {
                regsExt.name("consent")
                regsExt.value(if (consent) 1 else 0)
            }
        }
        val tcf1 = AppServices.privacy.tcString
        if (tcf1 != null) {
            regsExt.name("tcf_consent_string")
            regsExt.value(tcf1)
        }
    }

    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)
        // Writes user.data as a one-element array whose single segment array holds one object with
        // the cache flag, signal and collection time, all as strings; for example, a
        // collectionTime of 42 is sent as "42". The four closes mirror the four opens in reverse,
        // so any new field must go between its matching pair.
        user.name("data")
        user.open(1, "[")
        user.open(3, "{")
        user.name("id")
        user.value("1")
        user.name("name")
        user.value("Publisher Passed")
        user.name("segment")
        user.open(1, "[")
        user.open(3, "{")
        user.name("is_cached")
        user.value("false")
        user.name("signal")
        user.value(signalData)
        user.name("signal_collection_time_ms")
        user.value(collectionTime.toString())
        user.close(3, 5, "}")
        user.close(1, 2, "]")
        user.close(3, 5, "}")
        user.close(1, 2, "]")
    }

    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        // Opens publisher, then its ext, then installed_sdk; the three closes at the end of the
        // method end them in reverse order. id and name are skipped when null.
        app.name("publisher")
        app.open(3, "{")
        val info = AppServices.appInfo
        val appId = info.publisherId
        if (appId != null) {
            app.name("id")
            app.value(appId)
        }
        val appName = info.publisherName
        if (appName != null) {
            app.name("name")
            app.value(appName)
        }
        app.name("ext")
        app.open(3, "{")
        app.name("installed_sdk")
        app.open(3, "{")
        app.name("id")
        app.value("YSO_BIDDING")
        // Both version objects below are built from the strings of the adapter registered under id
        // 25.
        val adapter = AdapterSource.getAdapterById(25).getAdapter(true)
        app.name("sdk_version")
        writeSdkVersion(app, adapter.sdkVersion)
        app.name("adapter_version")
        writeSdkVersion(app, adapter.adapterVersion)
        app.close(3, 5, "}")
        app.close(3, 5, "}")
        app.close(3, 5, "}")
    }

    // Writes the version as an object of major, minor and micro numbers, 0 for a missing or invalid part.
    private fun writeSdkVersion(writer: JsonWriter, value: String) {
        writer.open(3, "{")
        val mainVersion = value.split('.')
        var i = 0
        // For "21.3" the split gives ["21", "3"], so major is 21 and minor is 3. micro is 0
        // because index 2 is out of range and the catch supplies 0. For "1.x.2" the result is 1,
        // 0, 2.
        for (name in arrayOf("major", "minor", "micro")) {
            writer.name(name)
            writer.value(try {
                mainVersion[i].toInt()
            } catch (_: Throwable) {
                0
            })
            i++
        }
        writer.close(3, 5, "}")
    }
}
