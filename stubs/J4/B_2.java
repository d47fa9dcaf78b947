// Stand-in for WorkManager's OneTimeWorkRequest.Builder
package J4;

public final class B_2 extends S_2 {
    public B_2(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public Object d() {
        return new C_2((R4.q_2) c, tags);
    }
}
