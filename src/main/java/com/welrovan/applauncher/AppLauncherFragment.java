/*
 * Lists each activity that answers a main/launcher intent, sorted by label ignoring case, and
 * starts the one tapped. onCreate queries the package manager, sorts the results, wraps each one
 * in an App and gives the list to a private ArrayAdapter that fills one icon-and-label row per
 * item. A tap takes the App at that position and sends an explicit main intent to its package and
 * class.
 */
package com.welrovan.applauncher;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppLauncherFragment extends ListFragment {

    PackageManager pm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        pm = getActivity().getPackageManager();

        List<ResolveInfo> activities = pm.queryIntentActivities(i, 0);

        // Labels are loaded again on every comparison, so sorting costs label lookups on each
        // compare; "camera" sorts before "Clock" because case is ignored.
        Collections.sort(activities, new Comparator<ResolveInfo>(){
            public int compare(ResolveInfo p1, ResolveInfo p2) {
                pm = getActivity().getPackageManager();
                return String.CASE_INSENSITIVE_ORDER.compare(p1.loadLabel(pm).toString(), p2.loadLabel(pm).toString());
            }
        });

        ArrayList<App> apps = new ArrayList<>();

        for(ResolveInfo ri : activities) {
            ActivityInfo activityInfo = ri.activityInfo;

            // Entries without activity info are skipped, since their package and class name are
            // needed to launch them.
            if(activityInfo !=null) {
                apps.add(new App(ri.loadLabel(pm).toString(), ri.loadIcon(pm), activityInfo.applicationInfo.packageName, activityInfo.name));
            }
        }

        AppLauncherAdapter adapter = new AppLauncherAdapter(apps);

        setListAdapter(adapter);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {

        App app = (App) l.getAdapter().getItem(position);

        Intent i = new Intent(Intent.ACTION_MAIN);

        // Naming both package and class makes the intent explicit, so only that activity receives
        // it.
        i.setClassName(app.getPackageName(), app.getName());

        startActivity(i);
    }

    private class AppLauncherAdapter extends ArrayAdapter<App> {
        public AppLauncherAdapter(ArrayList<App> apps) {
            super(getActivity(), 0, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list passes one in and inflates a new row only when
            // it does not.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater()
                        .inflate(R.layout.list_row, parent, false);
            }

            App app = getItem(position);

            ImageView imageview_appicon = convertView.findViewById(R.id.imageview_appicon);
            imageview_appicon.setBackgroundDrawable(app.getAppIcon());

            TextView textview_appname = convertView.findViewById(R.id.textview_appname);
            textview_appname.setText(app.getAppName());

            return convertView;
        }
    }
}
