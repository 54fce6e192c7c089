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

/**
 * Builds a default request and starts loading the interstitial, using the unit id from a string
 * resource.
 */
@DebugMetadata(c = "com.galrorix.mynotes.activities.AddNotes$addBanner$1$1", f = "AddNotes.kt", l = {}, m = "invokeSuspend")
public final class InterstitialLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AddNotes this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdRequest build = new AdRequest.Builder().build();
        AddNotes addNotes = this.this$0;
        // load returns at once. The ad, or the error, arrives later in InterstitialLoadCallback,
        // so helper stays unchanged until then.
        InterstitialAd.load(addNotes, addNotes.getString(R.string.interstial_unit_id1), build, new InterstitialLoadCallback(this.this$0));
        return Unit.INSTANCE;
    }

    public InterstitialLoadCoroutine(AddNotes addNotes, Continuation<? super InterstitialLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = addNotes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InterstitialLoadCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InterstitialLoadCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
