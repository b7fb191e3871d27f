/*
 * Loads every title and body from the insho table of tarih.db into list, shows them in a ListView,
 * and opens TextActivity with the body of a tapped row. tmp mirrors what the screen shows, and
 * taps index into tmp. The search box refills tmp with the rows whose title contains the query, or
 * with a single error row when nothing matches, and then rebinds the list.
 */
package com.example.azizbek.tarihi_umumi;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Mundarija extends AppCompatActivity {

    SQLiteDatabase d_db;
    ArrayList<Insho_class> list = new ArrayList<>();
    ArrayList<Insho_class> tmp = new ArrayList<>();
    ListView listView;
    My_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mundarija);

        listView = findViewById(R.id.my_list);

        // The database stays open for the activity's whole lifetime and is closed in onDestroy.
        d_db = new ExternalDbOpenHelper(getApplicationContext(), "tarih.db").openDataBase();

        Cursor c = d_db.rawQuery("select mudarija, text from insho;", null);
        c.moveToFirst();
        // The loop runs by row count rather than by the result of moveToNext, so with zero rows it
        // never runs and list stays empty.
        for (int i = 0; i < c.getCount(); ++i){
            list.add(new Insho_class(c.getString(0), c.getString(1)));
            c.moveToNext();
        }
        c.close();
        // tmp starts as a copy of list in the same order, so before any search a tap on position n
        // reaches the same row that the screen shows at n.
        for(int i = 0 ; i < list.size(); i++){
            tmp.add(list.get(i));
        }

        refresh(list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row added when a search finds nothing has the error string as
                // its title, so tapping it does nothing. A real row whose title equals that string
                // is skipped the same way.
                if(!tmp.get(position).mun.equals(getResources().getString(R.string.error))) {
                    Intent in = new Intent(getApplicationContext(), TextActivity.class);
                    in.putExtra("TEXT", tmp.get(position).text);
                    startActivity(in);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.searching);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getResources().getString(R.string.title));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                tmp.clear();
                for(int i = 0; i < list.size(); ++i){
                    // Titles shorter than the trimmed query are skipped before the substring test.
                    // An empty query matches every title, because is_yest finds the empty string
                    // at index 0, so clearing the box brings back the full list.
                    if(list.get(i).mun.trim().length() >= query.trim().length() && is_yest(query.trim(), list.get(i).mun)){
                        tmp.add(list.get(i));
                    }
                }
                // The list never goes blank: it shows one error row in place of the results.
                if(tmp.size()<1){
                    tmp.add(new Insho_class(getResources().getString(R.string.error), ""));
                }
                refresh(tmp);
                // Returning false lets SearchView also run its default handling of the query.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                tmp.clear();
                for(int i = 0; i < list.size(); ++i){
                    // This is the same filter as on submit, applied on each change of the text.
                    if(list.get(i).mun.trim().length() >= newText.trim().length() && is_yest(newText.trim(), list.get(i).mun)){
                        tmp.add(list.get(i));
                    }
                }

                if(tmp.size()<1){
                    tmp.add(new Insho_class(getResources().getString(R.string.error), ""));
                }


                refresh(tmp);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Only the oidi item is handled here; any other id goes to the superclass.
            case R.id.oidi:
                Intent in = new Intent(getApplicationContext(), About.class);
                startActivity(in);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        d_db.close();
    }

    private void refresh(ArrayList<Insho_class> rows){

        // A new adapter is set on each call, and it keeps the passed list itself rather than a
        // copy. tmp given here is the same object that the next search clears and refills.
        adapter = new My_adapter(getApplicationContext(), rows);
        listView.setAdapter(adapter);
    }

    // Case-insensitive check whether fanho contains sub
    public boolean is_yest(String sub, String fanho){
        String str_orig = sub.toLowerCase();
        String taftish = fanho.toLowerCase();
        // A window the length of sub slides across the lowercased title. For sub "rim" and fanho
        // "Qadimgi Rim", the lowered title has length 11, so windows start at 0 through 8, and the
        // one at 8 equals "rim", giving true. If sub is longer than fanho, the bound is negative,
        // the loop is skipped and the result is false.
        for(int i = 0; i <= (taftish.length()-str_orig.length()); i++){
            if(taftish.substring(i, i+str_orig.length()).equals(str_orig)) return true;
        }
        return false;
    }
}
