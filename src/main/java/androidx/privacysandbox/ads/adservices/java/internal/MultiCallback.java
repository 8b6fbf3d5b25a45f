/*
 * Adapts one object to many callback interfaces. Each callback casts the captured target and
 * payload to the types its branch needs, then does the work itself or forwards it to a static
 * helper. The kind chosen at construction is read only by execute, then and invoke(Object) to pick
 * a branch; every other callback ignores it, so a wrong kind or payload type only shows up as a
 * ClassCastException when the callback fires. The execute branches either delete event rows by id
 * or insert one error record per map entry. The then branches either extend a task chain or drop a
 * pending key.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import transport.ServiceRequest;

import bd.com.appcloud.mathbook.activities.MainActivity;

import storage.AccountAccessor;
import storage.EventStore;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;

import sync.GuardedAction;

import tasks.ContinuationExecutor;

import java.util.Map;
import java.util.Set;

import common.ParcelWriter;

import messaging.IntentLauncher;
import messaging.IntentRouter;
import messaging.PendingStore;

import async.SuspendBlock;

import status.PayloadError;

/**
 * Single callback object behind many listener interfaces. Field kind picks the branch where a method
 * has more than one, and target and payload hold the two captured values that each branch casts to
 * its own types.
 */
public final class MultiCallback implements CallbackToFutureAdapter.Resolver, OnCompleteListener, p_2.a_2, p_2.b_2, d_2.a_2, c_2.a_2, GuardedAction, com.google.android.gms.tasks.OnCompleteListener, Continuation {


    /**
     * Hands the captured block, the payload and the completer to CoroutineAdapterKt.a. Whatever
     * that call returns becomes the resolver's result, which CallbackToFutureAdapter uses as the
     * future's debug label. Kind is not read here.
     */
    @Override
    public final Object attachCompleter( CallbackToFutureAdapter.Completer completer ) {
        return CoroutineAdapterKt.a( (SuspendBlock) target, payload, completer );
    }




    @Override
    public final Object execute() {

        // Only kind 12 deletes. Every other value takes the insert branch, so payload must then be
        // a Map.
        switch (kind) {
            case 12: {
                ServiceRequest request = (ServiceRequest) target;
                Iterable iterable = (Iterable) payload;
                // The accessor comes from request.store here but from request.eventStore in the
                // default branch. Both must be AccountAccessor instances or the cast throws.
                AccountAccessor accountAccessor = (AccountAccessor) request.store;

                // An empty iterable issues no statement, so the database is not touched at all.
                if (iterable.iterator().hasNext()) {
                    StringBuilder sql = new StringBuilder( "DELETE FROM events WHERE _id in " );
                    String idList = AccountAccessor.toIdList( iterable );

                    // The id list text is appended directly to the SQL, so toIdList alone decides
                    // the form of the IN clause. compileStatement then runs it once with no bound
                    // arguments.
                    String statement = sql.append( idList ).toString();
                    accountAccessor.getDatabase().compileStatement( statement ).execute();
                }

                return null;
            }

            default: {
                ServiceRequest request = (ServiceRequest) target;
                Map map = (Map) payload;

                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {

                    EventStore eventStore = request.eventStore;
                    // Values must be Integer objects, and a Long value would fail this cast. The
                    // int is widened to long, so an entry ("x", 3) becomes one record built from
                    // 3, "x" and INVALID_PAYLOD.
                    long longValue = ((Integer) entry.getValue()).intValue();
                    PayloadError error = PayloadError.INVALID_PAYLOD;
                    String transportName = (String) entry.getKey();

                    AccountAccessor accountAccessor = (AccountAccessor) eventStore;
                    // One record is inserted per entry, each with the same error value. An empty
                    // map inserts nothing and still returns null.
                    com.applovin.exoplayer2.a.d_2 persistedEvent = new com.applovin.exoplayer2.a.d_2( longValue, transportName, error );
                    accountAccessor.insert( persistedEvent );
                }

                return null;
            }
        }
    }


    @Override
    public final void onComplete( Task task ) {
        // The task is never inspected, so the captured intent goes to the router even when the
        // task failed or was cancelled.
        IntentRouter router = (IntentRouter) target;
        Intent intent = (Intent) payload;
        router.dispatch( intent );
    }



    @Override
    public final Object then( Task task ) {

        switch (kind) {
            case 15:
                Context context = (Context) target;
                Intent intent = (Intent) payload;

                // isAvailable() is checked first, so when it is false getResult() is never called.
                // Otherwise getResult() throws if the task failed, and the result must be an
                // Integer. Only the value 402 swaps in a new task: the launch task continued on
                // ContinuationExecutor, whose result the chain then sees instead of the original.
                if ( ParcelWriter.isAvailable() && ((Integer) task.getResult()).intValue() == 402 )
                    task = IntentLauncher.launch( context, intent ).continueWith( new androidx.privacysandbox.ads.adservices.adid.a_2( 15 ), new ContinuationExecutor() );

                return task;

            default:
                PendingStore pendingStore = (PendingStore) target;
                String str = (String) payload;

                // The store object itself is the lock, so other code that reads or changes pending
                // must synchronize on that same object. Removing an absent key does nothing.
                synchronized ( pendingStore ) {
                    pendingStore.pending.remove( str );
                }
                // The original task is passed on unchanged, so later continuations see its own
                // result or failure.
                return task;
        }
    }




    @Override
    public final void onFlowCompleted( com.applovin.impl.privacy.a.a_2 flowResult ) {
        // Forwards the flow result, the captured c_2 and the listener to the static c_2.e. Kind is
        // unused.
        c_2.e( (c_2) target, (c_2.a_2) payload, flowResult );
    }



    @Override
    public final void onComplete( com.google.android.play.core.tasks.Task task ) {

        MainActivity activity = (MainActivity) target;
        ReviewManager reviewManager = (ReviewManager) payload;

        // Only a successful request leads to the review flow; a failed one is dropped with no log
        // or retry. The three listeners attach to the launch task, not to this one.
        if ( task.isSuccessful() ) {
            reviewManager.launchReviewFlow( activity, (ReviewInfo) task.getResult() )
                    .addOnFailureListener( new androidx.constraintlayout.core.state.ReviewFlowListener( 9 ) )
                    .addOnCompleteListener( new androidx.constraintlayout.core.state.ReviewFlowListener( 10 ) )
                    .addOnFailureListener( new androidx.constraintlayout.core.state.ReviewFlowListener( 11 ) );
        }
    }







    /**
     * obj is the listener being notified and must be a b_2. Target is cast to b_2.a_2 in every
     * branch, so only the type of payload changes with kind.
     */
    @Override
    public final void invoke( Object obj ) {

        // Kinds 2, 3, 5, 6, 7 and 8 have their own handler. Every other kind, including 4, falls
        // to the default branch, where payload must be an m_2.
        switch ( kind ) {

            case 2:
                com.applovin.exoplayer2.a.a_2.v( (com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;

            case 3:
                com.applovin.exoplayer2.a.a_2.g0( (com.applovin.exoplayer2.a.b_2.a_2) target, (ak) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;


            case 5:
                com.applovin.exoplayer2.a.a_2.W( (com.applovin.exoplayer2.a.b_2.a_2) target, (ac) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;


            case 6:
                com.applovin.exoplayer2.a.a_2.d0( (com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;

            case 7:
                com.applovin.exoplayer2.a.a_2.k( (com.applovin.exoplayer2.a.b_2.a_2) target, (am) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;


            case 8:
                com.applovin.exoplayer2.a.a_2.w( (com.applovin.exoplayer2.a.b_2.a_2) target, (o_2) payload, (com.applovin.exoplayer2.a.b_2) obj );
                break;


            default:
                com.applovin.exoplayer2.a.a_2.h0( (com.applovin.exoplayer2.a.b_2.a_2) target, (m_2) payload, (com.applovin.exoplayer2.a.b_2) obj );
        }
    }


    @Override
    public final void invoke( Object listener, com.applovin.exoplayer2.l.m_2 events ) {
        // Unlike the one-argument invoke, target here must be an a_2 and payload an an. The events
        // object is passed through as the fourth argument.
        com.applovin.exoplayer2.a.a_2.N( (com.applovin.exoplayer2.a.a_2) target, (an) payload, (com.applovin.exoplayer2.a.b_2) listener, events );
    }


    @Override
    public final void onClick( com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell ) {
        // Forwards the clicked item and cell, together with the captured target and the n_2
        // payload, to the static a_2.a.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a( (com.applovin.impl.mediation.debugger.ui.f.a_2) target, (n_2) payload, item, cell );
    }


    public MultiCallback( int kind, Object target, Object payload ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Branch selector read by execute (12 or other), then (15 or other) and invoke(Object) (2, 3,
     * 5 to 8, or other).
     */
    public final int    kind;
    public final Object target;
    public final Object payload;
}
