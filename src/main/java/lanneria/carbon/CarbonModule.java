package lanneria.carbon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.json.JSONObject;

public class CarbonModule extends KrollModule {
    private KrollFunction createWindow;

    public void setCreateWindow(KrollFunction createWindow) {
        this.createWindow = createWindow;
    }

    /** Each key names a window, made by createWindow from its value; the result keeps the names. */
    public KrollDict createFromObject(KrollDict options) {
        KrollDict windows = new KrollDict();
        if (options != null) {
            options.forEach((name, windowOptions) -> windows.put(name, createWindow.call(new Object[] { windowOptions })));
        }
        return windows;
    }

    public KrollDict createFromFile(String path) throws IOException {
        return createFromObject(new KrollDict(new JSONObject(Files.readString(Path.of(path))).toMap()));
    }
}
