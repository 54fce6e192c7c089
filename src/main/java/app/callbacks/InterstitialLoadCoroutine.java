/*
 * Starts loading an interstitial ad for the note editor. It builds a default ad request and passes
 * it, the activity, the ad unit id string resource and a new InterstitialLoadCallback to
 * InterstitialAd.load. That callback stores the loaded ad on the activity, or clears it when
 * loading fails.
 */
package app.callbacks;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.AddNotes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galrorix.mynotes.activities.AddNotes$addBanner$1$1", f = "AddNotes.kt", l = {}, m = "invokeSuspend")
public final class InterstitialLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AddNotes activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A request built with no options set, so only the builder's defaults apply.
        AdRequest adRequest = new AdRequest.Builder().build();
        AddNotes addNotes = this.activity;
        // load returns at once. The ad, or the error, arrives later in InterstitialLoadCallback,
        // so interstitialAd stays unchanged until then.
        InterstitialAd.load(addNotes, addNotes.getString(R.string.interstial_unit_id1), adRequest, new InterstitialLoadCallback(this.activity));
        return Unit.INSTANCE;
    }

    public InterstitialLoadCoroutine(AddNotes addNotes, Continuation<? super InterstitialLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = addNotes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same activity; invoke runs it once with
        // Unit.
        return (Continuation<Unit>) (Continuation) new InterstitialLoadCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InterstitialLoadCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
