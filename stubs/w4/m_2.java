// Stand-in for w4.m_2 (kotlinx-serialization, R8-renamed structure kinds): the list kind JsonPath compares element kinds with.
package w4;

import kotlinx.serialization.descriptors.StructureKind;

public final class m_2 {
    public static final Object h = StructureKind.LIST.INSTANCE;

    private m_2() {
    }
}
