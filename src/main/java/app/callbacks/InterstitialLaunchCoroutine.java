/*
 * Coroutine body that, once invoked, launches InterstitialLoadCoroutine for the stored AddNotes in
 * that activity's lifecycle scope on the main dispatcher. It returns the launched Job at once
 * without suspending. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit, so each start gets its own state while sharing the same activity.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galrorix.mynotes.activities.AddNotes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Starts loading the interstitial ad by launching InterstitialLoadCoroutine.
 */
@DebugMetadata(c = "com.galrorix.mynotes.activities.AddNotes$addBanner$1", f = "AddNotes.kt", l = {}, m = "invokeSuspend")
public final class InterstitialLaunchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set in the constructor and copied into every instance that create makes.
    public final AddNotes activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        // The lifecycle scope cancels the launched load when AddNotes is destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        AddNotes addNotes = this.activity;
        // the interstitial ad is loaded on the main thread
        return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InterstitialLoadCoroutine(addNotes, null));
    }

    // Arity 2 matches Function2: a scope and a continuation.
    public InterstitialLaunchCoroutine(AddNotes addNotes, Continuation<? super InterstitialLaunchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = addNotes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InterstitialLaunchCoroutine(this.activity, (Continuation) continuation);
    }

    // The scope argument is passed to create but not kept.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InterstitialLaunchCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
