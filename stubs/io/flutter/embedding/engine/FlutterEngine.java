// Stand-in for Flutter's FlutterEngine (not served here).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel =
            new LifecycleChannel(dartExecutor.getBinaryMessenger());

    /**
     * A plain list in this stub. In Flutter, PluginRegistry attaches a plugin as soon as it is
     * added.
     */
    public List<FlutterPlugin> getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }
}
