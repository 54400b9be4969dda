/*
 * Builds a read-only table of one node's details from the launching Intent's extras: a system-info
 * section, then one entry per listed session, then one per listed service. Each section starts
 * with a header row and is followed by key/value rows; sessions and services also get a sub-header
 * per item, with indented rows under it. Bundle keys are the decimal text of a string-resource id,
 * prefixed by an item index and a tag for list items, and the same id supplies the row's label.
 * Row backgrounds alternate between two colours, and the alternation restarts at each header.
 */
package co.lorsavo.node;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import co.lorsavo.oneid.ColorRes;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;

import java.text.DecimalFormat;

public class NodeDetailActivity extends Activity {

    private TableLayout table;
    private LayoutInflater li;
    /**
     * Rows added since the last header; its parity picks the background colour.
     */
    private int nrows;
    /**
     * bg1 is used for odd counts and bg2 for even ones; both are read in onCreate before any row
     * is added.
     */
    private int bg1;
    private int bg2;

    /**
     * Appends a section title and resets the row count, so the first row under every header gets
     * bg2. It relies on li, which onCreate sets.
     */
    private void addHeader(int resid) {
        View v = li.inflate(LayoutIds.table_item_node_header, null);
        TextView tv = (TextView) v.findViewById(ViewIds.detail_header);
        tv.setText(getString(resid));
        table.addView(v);
        nrows = 0;
    }

    private void addResourceRow(int resid, String val) {
        addRow(getString(resid), val);
    }

    /**
     * Reads the count stored under SVCCOUNT, then reads each service's fields under index + "SVC"
     * + resource id. A count of 0, or a missing count, which Bundle reads as 0, leaves only the
     * header.
     */
    private void addServicesSection(Bundle data) {
        addHeader(StringResources.detail_header_services);
        int serviceCount = data.getInt("SVCCOUNT");
        for (int i = 0; i < serviceCount; i++) {
            // The service name becomes the sub-header; for example, index 2 and a resource id of
            // 77 give the key 2SVC77.
            addSubHeader(data.getString("" + i + "SVC"
                    + StringResources.service_name));
            addIndentedRow(
                    getString(StringResources.service_display_name),
                    data.getString("" + i + "SVC"
                            + StringResources.service_display_name), true);
            addIndentedRow(getString(StringResources.service_type),
                    data.getString("" + i + "SVC"
                            + StringResources.service_type), true);
            addIndentedRow(getString(StringResources.service_status),
                    data.getString("" + i + "SVC"
                            + StringResources.service_status), true);

        }
    }

    /**
     * Sub-headers do not reset nrows, so the colours keep alternating across all items of one
     * section.
     */
    private void addSubHeader(String title) {
        View v = getLayoutInflater().inflate(LayoutIds.table_item_node_sub_header, null);
        TextView tv = (TextView) v.findViewById(ViewIds.detail_subheader);
        tv.setText(title);
        table.addView(v);
    }

    private void addRow(String key, String val) {
        addIndentedRow(key, val, false);
    }

    /**
     * Inflates one key/value row. When indent is set, only the key's left padding is replaced, by
     * 30 pixels, and the other sides are kept.
     */
    private void addIndentedRow(String key, String val, boolean indent) {
        View v = getLayoutInflater().inflate(LayoutIds.table_item_node, null);
        TextView tvkey = (TextView) v.findViewById(ViewIds.detail_key);
        TextView tvval = (TextView) v.findViewById(ViewIds.detail_value);
        if (indent) {
            tvkey.setPadding(30, tvkey.getPaddingTop(), tvkey.getPaddingRight(), tvkey.getPaddingBottom());
        }
        tvkey.setText(key);
        tvval.setText(val);
        // alternate the background colour of adjacent rows
        if ((nrows & 1) == 1) {
            // Odd counts take bg1, so the rows under a header run bg2, bg1, bg2, and so on.
            tvkey.setBackgroundColor(bg1);
            tvval.setBackgroundColor(bg1);
        } else {
            tvkey.setBackgroundColor(bg2);
            tvval.setBackgroundColor(bg2);
        }
        table.addView(v);
        // The count is raised after the row is added, so the next row takes the other colour.
        nrows++;
    }

    private void addSystemInfo(Bundle data) {
        // The pattern groups thousands, shows at most one decimal and adds a literal MB suffix.
        DecimalFormat f = new DecimalFormat("#,##0.# MB");
        addHeader(StringResources.detail_header_sysinfo);
        addResourceRow(StringResources.sysinfo_caption, data.getString(""
                + StringResources.sysinfo_caption));
        addResourceRow(StringResources.sysinfo_description, data.getString(""
                + StringResources.sysinfo_description));
        addResourceRow(StringResources.sysinfo_name, data.getString("" + StringResources.sysinfo_name));
        addResourceRow(StringResources.sysinfo_manufacturer, data.getString(""
                + StringResources.sysinfo_manufacturer));
        addResourceRow(StringResources.sysinfo_model, data.getString(""
                + StringResources.sysinfo_model));
        addResourceRow(StringResources.sysinfo_system_type, data.getString(""
                + StringResources.sysinfo_system_type));
        // The processor count is stored as an int and turned into text by concatenation.
        addResourceRow(StringResources.sysinfo_number_of_processors, ""
                + data.getInt("" + StringResources.sysinfo_number_of_processors));
        // Bytes are divided by 1024 twice in long arithmetic, so the fraction is dropped before
        // formatting; for example, 3,670,016 bytes gives 3 and shows as 3 MB.
        addResourceRow(StringResources.sysinfo_physical_memory,
                f.format(data.getLong("" + StringResources.sysinfo_physical_memory)
                        / 1024 / 1024));
        addResourceRow(StringResources.sysinfo_available_memory, f.format(data.getLong(""
                + StringResources.sysinfo_available_memory)
                / 1024 / 1024));
        // Shown as true or false; a missing key reads as false.
        addResourceRow(StringResources.sysinfo_part_of_domain, ""
                + data.getBoolean("" + StringResources.sysinfo_part_of_domain));
        addResourceRow(StringResources.sysinfo_domain, data.getString("" + StringResources.sysinfo_domain));
        addResourceRow(StringResources.sysinfo_username, data.getString(""
                + StringResources.sysinfo_username));
    }

    private void addSessionsSection(Bundle data) {
        addHeader(StringResources.detail_header_sessions);
        // A missing SESCOUNT reads as 0 and leaves only the header.
        int sessionCount = data.getInt("SESCOUNT");
        for (int i = 0; i < sessionCount; i++) {
            // The sub-header joins the session-id label and the value with a space. Here i + "SES"
            // already yields a string, so the key matches the "" + i form used in the other lines.
            addSubHeader(getString(StringResources.session_id) + " "
                    + data.getString(i + "SES" + StringResources.session_id));
            // User name, domain and client name are wrapped in parentheses, so a missing value
            // shows as (null).
            addIndentedRow(
                    getString(StringResources.session_username),
                    "("
                            + data.getString("" + i + "SES"
                            + StringResources.session_username) + ")", true);
            addIndentedRow(
                    getString(StringResources.session_domain_name),
                    "("
                            + data.getString("" + i + "SES"
                            + StringResources.session_domain_name) + ")", true);
            addIndentedRow(getString(StringResources.session_status),
                    data.getString(i + "SES" + StringResources.session_status),
                    true);

            addIndentedRow(
                    getString(StringResources.session_client_name),
                    "("
                            + data.getString("" + i + "SES"
                            + StringResources.session_client_name) + ")", true);
            addIndentedRow(getString(StringResources.session_station_name),
                    data.getString("" + i + "SES" + StringResources.session_station_name), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_node_detail);
        table = (TableLayout) findViewById(ViewIds.node_detail_info);
        // li must be set before the sections are built, because addHeader uses it.
        li = getLayoutInflater();
        nrows = 0;
        Bundle data = getIntent().getExtras();
        // Both colours must be loaded before the first row is added.
        bg1 = getResources().getColor(ColorRes.column_background1);
        bg2 = getResources().getColor(ColorRes.column_background2);

        // Sections are appended in display order: system info, then sessions, then services.
        addSystemInfo(data);
        addSessionsSection(data);
        addServicesSection(data);
    }
}
