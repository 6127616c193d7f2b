/*
 * Holds a pro_rm3oz list of entries, each with a single contactus string; the constructor creates
 * it empty.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructContact {
    public List<pro_rm3o4z> pro_rm3oz;

    public class pro_rm3o4z
    {
        public String contactus;
    }

    public StructContact ()
    {
        pro_rm3oz = new ArrayList<pro_rm3o4z>();
    }
}
