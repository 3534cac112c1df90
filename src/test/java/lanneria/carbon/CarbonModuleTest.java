package lanneria.carbon;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;

public class CarbonModuleTest {

    @BeforeClass
    public static void bootstrap() {
        System.loadLibrary("lanneria.carbon");
        new CarbonBootstrap().bootstrap();
    }

    private static Object run(String script) {
        try (Context cx = Context.enter()) {
            return cx.evaluateString(RhinoRuntime.newScope(cx), "var carbon = require('lanneria.carbon');\n"
                    + "carbon.setCreateWindow(function (o) { return { title: o.title + '!' }; });\n" + script, "test.js", 1, null);
        }
    }

    @Test
    public void bootstrapRegistersTheBindingThatMakesTheModule() {
        assertTrue(((Proxy) run("carbon")).getProxy() instanceof CarbonModule);
    }

    @Test
    public void createsWindowsFromAnObject() {
        assertEquals("Main!,About!", run("var w = carbon.createFromObject({ main: { title: 'Main' }, about: { title: 'About' } });"
                + "w.main.title + ',' + w.about.title"));
        assertEquals("", run("Object.keys(carbon.createFromObject(null)).join()"));
    }

    @Test
    public void createsWindowsFromAJsonFile() throws Exception {
        Path file = Files.createTempFile("windows", ".json");
        Files.writeString(file, "{\"main\": {\"title\": [\"Main\"]}, \"about\": {\"title\": \"About\"}}");
        assertEquals("Main!,About!", run("var w = carbon.createFromFile('" + file.toUri().getPath() + "');"
                + "w.main.title + ',' + w.about.title"));
        Files.delete(file);
    }

    @Test
    public void callWithoutArgumentFails() {
        RhinoException e = assertThrows(RhinoException.class, () -> run("carbon.createFromObject()"));
        assertTrue(e.getMessage(), e.getMessage().contains("Invalid number of arguments"));
    }

    @Test
    public void nameOfAMethodsLengthIsNotFound() {
        assertEquals("undefined", run("typeof carbon.createFromFila"));
    }

    @Test
    public void disposeLetsTheNextModuleRegisterANewPrototype() throws Exception {
        run("carbon");
        Object first = CarbonModulePrototype.getProxyPrototype();
        KrollGeneratedBindings.dispose();
        assertNull(CarbonModulePrototype.getProxyPrototype());
        run("carbon");
        assertNotNull(CarbonModulePrototype.getProxyPrototype());
        assertNotSame(first, CarbonModulePrototype.getProxyPrototype());
    }
}
