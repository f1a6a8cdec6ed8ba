// Stand-in for the Bmob BaaS SDK's BmobObject: a row of a table that the stand-in keeps in memory.
package cn.bmob.v3;

public class BmobObject {

    /**
     * Puts this row into the stand-in's table of its class.
     */
    public void save() {
        BmobQuery.tableOf(getClass()).add(this);
    }

    /**
     * Takes this row out of the stand-in's table.
     */
    public void delete() {
        BmobQuery.tableOf(getClass()).remove(this);
    }
}
