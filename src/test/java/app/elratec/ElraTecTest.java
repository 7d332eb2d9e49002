/*
 * Checks that ElraTec.instantiateGlideModule, given a GlideModule class's fully qualified name,
 * returns an instance of that exact class.
 */
package app.elratec;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.module.GlideModule;

import org.junit.Test;

public class ElraTecTest {
    public static class TestModule implements GlideModule {
    }

    @Test
    public void aGlideModuleClassIsInstantiated() {
        assertTrue(ElraTec.instantiateGlideModule(TestModule.class.getName()) instanceof TestModule);
    }
}
