package m0;

import java.util.concurrent.Executor;

/** Direct executor: runs each command at once. */
public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
