/*
 * Holds a pro_rm3oz list of entries, each with a single aboutus string; the constructor leaves it
 * empty.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructAbout {
    public List<pro_rm3o4z> pro_rm3oz;

    public class pro_rm3o4z
    {
        public String aboutus;
    }

    public StructAbout()
    {
        pro_rm3oz = new ArrayList<pro_rm3o4z>();
    }
}
