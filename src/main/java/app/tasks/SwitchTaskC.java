/*
 * Runs one deferred action chosen by kind, with three untyped operands cast per branch. Kind 1
 * passes a context and a performance session to SessionManager.a. Every kind other than 0 and 1
 * wraps a gauge metric into a new PerfMetric builder and hands it, with the process state, to the
 * transport manager's g method.
 */
package app.tasks;

import android.content.Context;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.PerfMetric;

import app.util3.Intrinsics;
import app.sqlite.SqlQuery;

/** Runs one of several small deferred actions, selected by {@code kind}. */
public final class SwitchTaskC implements Runnable {
    /**
     * Branch selector for run: 0 and 1 choose their cases, and any other value reaches the
     * gauge-metric default.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Same order as SwitchTaskB: target, arg, extra, then kind last.
     */
    public SwitchTaskC(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QueryCallbackHolder queryCallbackHolder = (QueryCallbackHolder) target;
                SqlQuery query = (SqlQuery) arg;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) extra;
                Intrinsics.checkNotNullParameter("this$0", queryCallbackHolder);
                Intrinsics.checkNotNullParameter("$query", query);
                Intrinsics.checkNotNullParameter("$queryInterceptorProgram", queryInterceptorProgram);
                queryCallbackHolder.getClass();
                query.getSql();
                throw null;
                
            case 1:
                SessionManager.a((SessionManager) target, (Context) arg, (PerfSession) extra);
                return;
                
            default:
                TransportManager transportManager = (TransportManager) target;
                GaugeMetric gaugeMetric = (GaugeMetric) arg;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) extra;
                AndroidLogger androidLogger = TransportManager.C;
                transportManager.getClass();
                // Follows the network-metric branch of SwitchTaskB step for step, except that the
                // gauge metric is attached with N instead of P.
                PerfMetric.Builder builder = PerfMetric.S();
                builder.q();
                PerfMetric.N(builder.m, gaugeMetric);
                transportManager.g(builder, applicationProcessState);
                return;
        }
    }
}
