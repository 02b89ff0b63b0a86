/*
 * Checks that chooseDiameter takes, for each required diameter, the cheaper of the smallest
 * fitting PE and steel sizes. It also checks that insertPressure writes each pressure onto the
 * node at the matching position of the list from findNodes.
 */
package synovex.algorithm.parameter.diameteropt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import synovex.algorithm.parameter.data.Node;
import synovex.algorithm.parameter.data.Pipe;

public class OptimizerUtilTest {

    private static Pipe pipe(String material, double diameter, double price) {
        Pipe p = new Pipe();
        p.setMaterial(material);
        p.setDiameter(diameter);
        p.setPrice(price);
        return p;
    }

    @Test
    public void choosesSmallestFittingSizeOfTheCheaperMaterial() {
        Pipe[] pe = {pipe("PE管", 60, 12), pipe("PE管", 40, 8), pipe("PE管", 50, 10)};
        Pipe[] steel = {pipe("钢管", 53, 9), pipe("钢管", 80, 20)};
        // Sorting uses Pipe.compareTo, so pe becomes 40, 50, 60 and steel becomes 53, 80.
        Arrays.sort(pe);
        Arrays.sort(steel);
        Pipe[] chosen = OptimizerUtil.chooseDiameter(pe, steel, new double[]{30, 45, 55, 70, 200});
        assertSame(pe[0], chosen[0]);      // PE 40 (8) 比钢管 53 (9) 便宜
        assertSame(steel[0], chosen[1]);   // 钢管 53 (9) 比 PE 50 (10) 便宜
        assertSame(pe[2], chosen[2]);      // PE 60 (12) 比钢管 80 (20) 便宜
        assertSame(pe[2], chosen[3]);      // PE 已无更大规格时取最大规格
        assertSame(pe[2], chosen[4]);
    }

    @Test
    public void pressuresLandOnTheNodesOfTheirNumbers() {
        Map<String, Node> all = new HashMap<>();
        for (String name : new String[]{"W1", "W2", "W3"}) {
            Node n = new Node();
            n.setName(name);
            all.put(name, n);
        }
        Map<String, Integer> names = new HashMap<>();
        names.put("W3", 0);
        names.put("W1", 1);
        names.put("W2", 2);
        // names maps each node to a position, and the list follows those positions, so W3 comes
        // first and receives 0.3.
        List<Node> nodes = OptimizerUtil.findNodes(all, names);
        OptimizerUtil.insertPressure(new double[]{0.3, 0.1, 0.2}, nodes);
        assertEquals(0.1, all.get("W1").getPressure(), 0);
        assertEquals(0.2, all.get("W2").getPressure(), 0);
        assertEquals(0.3, all.get("W3").getPressure(), 0);
    }
}
