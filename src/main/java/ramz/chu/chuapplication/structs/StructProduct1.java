/*
 * Same id-and-title entry list as StructProduct but a separate type; the constructor creates an
 * empty list.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructProduct1{

    public List<pro_rm3o4z> pro_rm3oz;

    public class pro_rm3o4z
    {
        public String id;
        public String title;
    }
    public StructProduct1()
    {
        pro_rm3oz = new ArrayList<pro_rm3o4z>();
    }
}
