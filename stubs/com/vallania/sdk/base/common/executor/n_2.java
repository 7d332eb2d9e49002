// Stand-in for com.vallania.sdk.base.common.executor.n_2 (the vallania ad SDK's R8-renamed callback): receives an executor task's result.
package com.vallania.sdk.base.common.executor;

public interface n_2 {
    void a(Object result);
}
