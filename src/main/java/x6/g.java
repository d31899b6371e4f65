package x6;

import q4.bd;

import v6.c_2;

/** SuspendLambda: i runs the body; resuming runs it and passes its outcome to the completion. */
public abstract class g implements c_2 {
    public final int arity;
    public final c_2 completion;

    public g(int arity, c_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public c_2 g(Object value, c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object i(Object result);

    public void resumeWith(Object result) {
        try {
            result = i(result);
        } catch (Throwable throwable) {
            result = new bd.F(throwable);
        }
        if (completion != null) {
            completion.resumeWith(result);
        }
    }
}
