/*
 * Builds the plugin list once, in the constructor: the empty placeholder comes first, then one
 * provider for each exported content provider that answers the native-plugin intent action, in
 * query order. Every id and alias is then indexed into an insertion-ordered map. If a key is
 * claimed by two different plugins, a long toast names the clashing packages and construction
 * fails with an exception. The contains, indexOf, lastIndexOf and remove overrides answer false or
 * -1 for any non-plugin argument instead of searching.
 */
package app.plugin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import core.AppHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PluginList extends ArrayList {
	public final LinkedHashMap pluginsById;

	public PluginList() {
		add(EmptyPluginProvider.EMPTY);
		// Provider metadata is included.
		List<ResolveInfo> plugins = AppHelper.getApp().getPackageManager().queryIntentContentProviders(new Intent("com.github.shadowsocks.plugin.ACTION_NATIVE_PLUGIN"), PackageManager.GET_META_DATA);
		Intrinsics.checkNotNullExpressionValue(plugins, "app.packageManager.query\u2026ageManager.GET_META_DATA)");
		ArrayList exported = new ArrayList<>();
		for (ResolveInfo next : plugins) {
			// Non-exported providers are dropped, because other apps cannot reach them.
			if (next.providerInfo.exported) {
				exported.add(next);
			}
		}
		// The list is presized to the filtered count; the default of 10 applies only when the
		// argument is not a collection.
		ArrayList providers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exported, 10));
		for (Object next : exported) {
			ResolveInfo info = (ResolveInfo) next;
			Intrinsics.checkNotNullExpressionValue(info, "it");
			providers.add(new PluginProvider(info));
		}
		addAll(providers);
		LinkedHashMap map = new LinkedHashMap<>();
		// Ids and aliases share one map, so an alias equal to some plugin id also counts as a
		// conflict.
		for (PluginBase next : (Iterable<PluginBase>) this) {
			// Map.put returns the entry it replaced, so a non-null result means the key was
			// already taken. The same plugin writing its own key again, such as an alias equal to
			// its id, is not treated as a conflict.
			checkConflict(next, this, (PluginBase) map.put(next.getPluginId(), next));
			String[] aliases = next.getIdAliases();
			for (String alias : aliases) {
				checkConflict(next, this, (PluginBase) map.put(alias, next));
			}
		}
		pluginsById = map;
	}

	/**
	 * Collects every listed plugin whose id equals the new plugin's id and joins their package
	 * names with commas, with no limit on the count. It then shows the message and throws, so a
	 * single clash aborts the whole list.
	 */
	public static final void checkConflict(PluginBase plugin, PluginList list, PluginBase previous) {
		if (previous != null && previous != plugin) {
			ArrayList conflicting = new ArrayList<>();
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();
				if (Intrinsics.areEqual(((PluginBase) next).getPluginId(), plugin.getPluginId())) {
					conflicting.add(next);
				}
			}
			String message = "Conflicting plugins found from: ".concat(CollectionsKt.joinToString(conflicting, ", ", "", "", -1, "...", PluginMappers.PACKAGE_NAME_MAPPER));
			Toast.makeText(AppHelper.getApp(), message, Toast.LENGTH_LONG).show();
			throw new IllegalStateException(message);
		}
	}

	@Override
	public final boolean contains(Object element) {
		return element instanceof PluginBase ? super.contains((PluginBase) element) : false;
	}

	@Override
	public final int indexOf(Object element) {
		if (element instanceof PluginBase) {
			return super.indexOf((PluginBase) element);
		}
		return -1;
	}

	@Override
	public final int lastIndexOf(Object element) {
		if (element instanceof PluginBase) {
			return super.lastIndexOf((PluginBase) element);
		}
		return -1;
	}

	@Override
	public final boolean remove(Object element) {
		return element instanceof PluginBase ? super.remove((PluginBase) element) : false;
	}
}
