/*
 * Reflects over R's nested classes and checks that each static int ID carries package byte 0x7f,
 * shares its class's type byte without repeats, and that classes use distinct types.
 */
package com.ralnerex.science31291;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndUniqueness() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // -1 means no ID has been seen yet; a class with no int fields adds -1 to types.
            int type = -1;
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type < 0) {
                    // Bits 16 to 23 hold the type, so 0x7f0b0001 gives 0x0b.
                    type = id >> 16 & 0xff;
                }
                assertEquals(name, type, id >> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            assertTrue(c.getSimpleName() + " shares a type", types.add(type));
        }
        // Each add above must succeed, so this also requires exactly eight nested classes.
        assertEquals(8, types.size());
    }
}
