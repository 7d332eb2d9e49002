// Stand-in for com.vallania.sdk.base.common.executor.o_2 (the vallania ad SDK's R8-renamed task): work run on an executor that returns a value.
package com.vallania.sdk.base.common.executor;

public interface o_2 {
    Object a_6();
}
