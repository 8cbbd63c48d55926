package com.appyet.data;

import android.content.Context;

import com.ubicar.track.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the app's modules, as shipped in R.array.modules; its id is its place there, from 1.
 */
public class Module {
    private final Long moduleId;
    private final String name;

    public Module(Long moduleId, String name) {
        this.moduleId = moduleId;
        this.name = name;
    }

    public static List<Module> getModules(Context context) {
        List<Module> modules = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.modules)) {
            // Ids follow array order from 1, so the second entry gets id 2. Reordering the array
            // changes what saved widget module ids point to.
            modules.add(new Module((long) modules.size() + 1, name));
        }
        return modules;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    // Shown as the module's row in a list.
    @Override
    public String toString() {
        return name;
    }
}
