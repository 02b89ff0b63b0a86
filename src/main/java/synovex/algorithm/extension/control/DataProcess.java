/*
 * Plans gathering valve groups for new gas wells read from Excel sheets. Wells are split into
 * areas by area number, and each area is solved in turn: groups are placed, each well is assigned
 * to its nearest group, and new groups are moved to the centroids of their wells until the
 * convergence value settles. Within an area, a broken constraint adds one group and restarts that
 * area from random positions. Broken constraints are too many wells on a group, a well beyond the
 * maximum radius, or a gap well that fits under no group's gathering cap. A finished area's groups
 * go into oldGroupList and groupMap, so later areas treat them as existing groups. After the last
 * area every group is written to an .xls file, and new-well positions, yields and group membership
 * are turned into the public arrays used for pipe layout.
 */
package synovex.algorithm.extension.control;

import synovex.IO.JXL;
import synovex.IO.Name;
import synovex.algorithm.extension.model.AreaInfo;
import synovex.algorithm.extension.model.DistanceRank;
import synovex.algorithm.extension.model.Group;
import synovex.algorithm.extension.model.GroupToWell;
import synovex.algorithm.extension.model.InputArgs;
import synovex.algorithm.extension.model.NewWell;
import synovex.algorithm.extension.model.OldWell;
import synovex.algorithm.extension.model.Well;
import synovex.algorithm.extension.model.WellCombination;
import synovex.algorithm.extension.model.WellRank;
import synovex.algorithm.extension.model.WellToGroup;
import synovex.algorithm.extension.util.ExcelUtil;
import synovex.algorithm.matrix.Matrix;
import synovex.util.Point;
import synovex.util.Print;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

/**
 * process() is the entry point; main() and run() build an InputArgs and call it. All working lists
 * and maps are instance fields, so one instance carries the state of a run from the sheet reads to
 * the export.
 */
public class DataProcess extends JXL implements Name, IDataProcess{
    /**
     * Filled from sheet "新井数据"; its order fixes the 0-based new-well indices used in coordinate,
     * weight and clusters.
     */
    private List<NewWell> newWellList;
    /**
     * Filled from sheet "老井数据"; used in the export to add old-well points and to widen the
     * clusters rows.
     */
    private List<OldWell> oldWellList;
    /**
     * Starts as the groups from sheet "老井区井组" and grows as flushGroup appends each finished area's
     * new groups; chooseOldGroup and the export both read it.
     */
    private List<Group> oldGroupList;
    /**
     * One AreaInfo per area number, filled by initData and solved in list order.
     */
    private List<AreaInfo> areaInfoList = new ArrayList<AreaInfo>();
    /**
     * Holds every limit and switch; it must be set through the constructor or run() before
     * process() reads it.
     */
    private InputArgs inputEntity;
    /**
     * Group code to Group for loaded groups and flushed new groups; flushGroup uses membership
     * here to tell an existing group from a new one.
     */
    private Map<String, Group> groupMap = new HashMap<String, Group>();
    /**
     * New-well code to its distance-ranked group list; processWtgList overwrites entries on every
     * pass, so chooseBadListByFree reads the current pass's ranking.
     */
    private Map<String, WellToGroup> wtgMap = new HashMap<String, WellToGroup>();
    /**
     * Group code to GroupToWell; processGtwList replaces the entry for each code it sees, and
     * chooseBadListByFree and processGtwList look groups up here.
     */
    private Map<String, GroupToWell> gtwMap = new HashMap<String, GroupToWell>();


    //聚类新增变量
    public double[][] coordinate;
    /**
     * Row i of coordinate holds the x and y of newWellList.get(i), and weight[i] holds its yield;
     * both are filled by outportExcel.
     */
    public double[] weight;
    /**
     * Row i holds the position of oldGroupList.get(i + 1); the group at index 0 is left out.
     */
    public double[][] coordinateCluster;
    /**
     * clusters[i][j] is the 1-based newWellList index of the j-th well named by group i + 1. It is
     * 0 when the name matches no new well, and unused columns stay 0.
     */
    public int[][] clusters;//新钻井在哪条支线上
    /**
     * Result of Matrix.pipeStartEnd applied to clusters and the new-well count.
     */
    public int[][] pipeStartEnd;


    /**
     * Every setting process() needs comes from this argument.
     */
    public DataProcess(InputArgs inputEntity) {
        this.inputEntity = inputEntity;
    }

    /**
     * Leaves inputEntity null; run() sets it before calling process().
     */
    public DataProcess() {
    }

    //分割开发
    @Override
    public void process() throws IOException {
        //数据初始化起步
        try {
            // The three sheets must be loaded first. A format error is wrapped in IOException, so
            // callers deal with a single exception type.
            initFile(); // 初始化数据文件
        } catch (InvalidFormatException e) {
            System.out.println("文件内容读取异常");
            throw new IOException(e);
        } catch (IOException e) {
            System.out.println("文件输入异常");
            throw e;
        }
        // Needs newWellList from initFile; it builds areaInfoList, which drives the loop below.
        initData();
        int areaNumber = areaInfoList.size();
        List<GroupToWell> gtwList = null;
        // initFlag true means the area starts fresh: old groups are filtered again and groupNum is
        // reset from the estimate. After a failure it is false, so increments from addGroupNum are
        // not overwritten. initGroupFlag true places new groups at random; false rebuilds them
        // from the previous pass's well centroids.
        boolean initFlag = true;
        boolean initGroupFlag = true;
        List<Group> availableOldGroupList = null;
        // Declared outside the loop, so the first pass of each area is compared with the last
        // value left by the previous area (0 for the first area).
        double lk = 0d; //上一次迭代的收敛值
        int i = 0;
        // 区块只在全部约束满足后才前进到下一个
        while (i < areaNumber) {
            // i only advances at the end of the body; each continue repeats the same area with
            // more groups or moved groups.
            AreaInfo areaInfo = areaInfoList.get(i);
            //维度1：老阀组
            if(initFlag){ //0. 当前处理中无初始化的阀组数据，所以需要重做过滤
                // Also sets the area's groupNum to the number of new groups the filtered old
                // groups cannot cover.
                availableOldGroupList = chooseOldGroup(areaInfo);
            }

            //维度2：新阀组
            List<Group> newGroupList = initGroupFlag ? initNewGroupList(areaInfo) : parseGroupList(gtwList);

            //维度1+维度2
            List<Group> basicAvailableGroupList = new ArrayList<Group>();
            // Old and new groups form one candidate list, so every well is ranked against both
            // kinds together.
            basicAvailableGroupList.addAll(availableOldGroupList);
            basicAvailableGroupList.addAll(newGroupList);

            //维度3
            //同一区域的新井
            List<NewWell> subWellList = areaInfo.getList();
            // After these two calls each well sits only in its nearest group, and wtgMap and
            // gtwMap hold this pass's objects.
            List<WellToGroup> wtgList = processWtgList(subWellList, basicAvailableGroupList); //1. 为新井赋予对应阀组对象
            gtwList = processGtwList(basicAvailableGroupList, wtgList); //2. 为阀组对象赋予对应新井对象

            //是否超限
            int wellLimite = inputEntity.getWellLimite();
            // Groups over the well limit shed their farthest new wells. chooseBadListByFree then
            // moves each shed well to the next nearest group with room; a well with nowhere to go
            // is bad.
            List<Well> freeWellList = checkFreeWellList(gtwList, wellLimite); //3. 判断是否超限
            //当前组数无法满足设计请求
            List<Well> badWellList = chooseBadListByFree(freeWellList); //4. 为超限阀组列表转移新井
            // Adds one group and rebuilds new groups at random, but keeps the old-group list
            // filtered at the start of this area.
            if (badWellList.size() > 0) { //5. 如果超限，则增加阀组数量
                areaInfo.addGroupNum(1);
                initFlag = false;
                initGroupFlag = true;
                continue;
            }

            // A method of 1 selects GroupProcess1; any other value selects GroupProcess2.
            IGroupProcess groupProcess = inputEntity.getMethod() == 1 ? new GroupProcess1() : new GroupProcess2();
            double l = groupProcess.processList(gtwList); //6. 计算本次迭代的收敛值
            if(inputEntity.isDebug()) {
                System.out.printf("7. 收敛阀组坐标位置:areaName=%d, l=%f, lk=%f, flag=%b\n",
                        areaInfo.getAreaName(), l, lk, Math.abs(l - lk) >= inputEntity.getLimiteError());
            }
            // When not converged, the next pass keeps this pass's assignment as the basis, and
            // parseGroupList moves new groups to their wells' centroids. Example: limiteError 0.1,
            // l = 12.35, lk = 12.30 gives a difference of 0.05, so the code falls through to the
            // checks below.
            if (Math.abs(l - lk) >= inputEntity.getLimiteError()) { //7. 判断与上次迭代的差是否小于阈值
                lk =l;
                initFlag = false;
                initGroupFlag = false;
                continue;
            }

            //将GroupToWell数据中的气井按照集气量大小进行排序
            //剔除超过最大距离的气井
            for (GroupToWell gtw : gtwList) {
                List<WellRank> wellList = gtw.getList();
                // Returns the sign of the yield difference rather than casting it to int, which
                // would turn a 0.4 gap into 0; higher yields sort first.
                Collections.sort(wellList, new Comparator(){
                    public int compare(Object o1, Object o2) { //升序是 o1-o2, 降序是 -（o1-o2）
                        double r = ((WellRank)o1).getYield() - ((WellRank)o2).getYield();
                        return  r > 0? -1 : r == 0? 0 : 1; //降序
                    }
                });

                if (inputEntity.isDebug()) {
                    System.out.println("8将GroupToWell数据中的气井按照集气量大小进行排序");
                    for (WellRank dr : wellList) {
                        System.out.printf("\t%s, %f, x=%f, y=%f\n",
                                dr.getCode(), dr.getYield(), dr.getStationX(), dr.getStationY());
                    }
                }

                // The distance is from the well to the group it was assigned to. badWellList is
                // empty here, because a non-empty list already caused a continue; it now collects
                // each well that is too far away.
                for (WellRank wr : wellList) {
                    //超过最大距离
                    if (wr.getDistance() > inputEntity.getMaxRadius()) {
                        badWellList.add(wr.getEntity());
                    }
                }
            }
            if (badWellList.size() > 0) {
                areaInfo.addGroupNum(1);
                initFlag = false;
                initGroupFlag = true;
                continue;
            }


            double groupQmax = inputEntity.getGroupQmax();
            double bei = inputEntity.getBei();
            // Groups whose total gathering exceeds groupQmax keep one chosen subset of wells, and
            // the rest become gap wells. Gap wells are then placed into any group that can take
            // them; wells that fit nowhere force another group.
            List<WellRank> gapWellList = getGapWellList(gtwList, groupQmax, bei);
            if (gapWellList.size() >0) {
                //本次初始化获取GapWell数据存入到GapWell数组中
                badWellList = processGapWellList(gtwList, gapWellList, groupQmax);
                if (badWellList.size() > 0) {
                    areaInfo.addGroupNum(1);
                    initFlag = false;
                    initGroupFlag = true;
                    continue;
                }
            }

            //更新所有阀组信息到本地阀组数据文件
            flushGroup(gtwList);
            // All constraints hold, so the area is saved before i++ and later areas see these
            // groups through chooseOldGroup; both flags reset for the next area.
            initFlag = true;
            initGroupFlag = true;
            i++;
        }

        //导出文件xls
        outportExcel();
    }

    /**
     * Writes one row per group in oldGroupList, covering loaded groups and flushed new ones, then
     * derives the pipe-layout arrays from newWellList and the groups' well lists.
     */
    private void outportExcel() throws IOException {
        String fileName = inputEntity.getOutportFile();
        // An empty path or a directory gets a file named by the current millisecond count plus
        // ".xls", for example "out/<millis>.xls". An empty path passes a null parent, so File uses
        // the child name alone, relative to the working directory.
        if (fileName.isEmpty() || new File(fileName).isDirectory()) { //输出到文件夹时以时间命名结果文件
            fileName = new File(fileName.isEmpty() ? null : fileName, new Date().getTime() + ".xls").getPath();
        }
        String[] headArray = new String[]{"阀组编号", "阀组坐标X", "阀组坐标Y", "阀组集气量","阀组开发状态", "连接气井数量", "连接的气井"};
        List<Object[]> contentList = new ArrayList<Object[]>();
        if(inputEntity.isDebug()){
            System.out.println("11、输出文件：");
            for (Group group : oldGroupList) {
                System.out.printf("\tcode=%s, x=%f, y=%f, num=%f, wellNum=%d\n",
                        group.getCode(), group.getStationX(), group.getStationY(),
                        group.getNum(), group.getWellNum());
            }
        }
        // Array positions must match the order of headArray.
        for (Group group : oldGroupList) {
            Object[] arr = new Object[headArray.length];
            arr[0] = group.getCode();
            arr[1] = group.getStationX();
            arr[2] = group.getStationY();
            arr[3] = group.getNum();
            arr[4] = group.getStatus();
            arr[5] = group.getWellNum();
            arr[6] = group.getWells();
            contentList.add(arr);
        }
        ExcelUtil.writeContent(fileName, headArray, contentList);

        int n = newWellList.size();
        int nn = oldWellList.size();
        coordinate = new double[n][2];
        weight = new double[n];
        ArrayList<Point> allNode = new ArrayList<>();
        // New well i becomes point "new"+i with regionNum 0; old wells below become "old"+i with
        // regionNum 1.
        for(int i = 0;i<n;i++)  //新井遍历，编号从0到n-1
        {
            coordinate[i][0] = newWellList.get(i).getStationX();
            coordinate[i][1] = newWellList.get(i).getStationY();
            Point p = new Point();
            p.x = newWellList.get(i).getStationX();
            p.y = newWellList.get(i).getStationY();
            p.name = "new" + i;
            p.regionNum = 0;
            p.type = 0;

            allNode.add(p);

            weight[i] = newWellList.get(i).getYield();
        }

        for(int i = 0;i<nn;i++) //老井遍历
        {
            Point p = new Point();
            p.x = oldWellList.get(i).getStationX();
            p.y = oldWellList.get(i).getStationY();
            p.name = "old"+i;
            p.regionNum = 1;
            p.type = 0;
            allNode.add(p);
        }

        //处理阀组和管线，阀组0 要删去！！！！！！
        int m = oldGroupList.size()-1; //阀组 m个
        // m is one less than the group count because group 0 is skipped; row i of
        // coordinateCluster and clusters describes oldGroupList index i + 1.
        coordinateCluster = new double[m][2];
        // Each row is n + nn wide, but only as many columns as the group names wells are written.
        clusters = new int[m][n + nn];  //这边是new井个数，可能是老井和新井加在一起，现在只记录new的
        for (int i = 0;i<m;i++) //从阀组1开始，编号0～m-1
        {
            coordinateCluster[i][0] = oldGroupList.get(i+1).getStationX();
            coordinateCluster[i][1] = oldGroupList.get(i+1).getStationY();
            // String.split drops trailing empty strings, so a trailing ';' adds no entry.
            String[] name=oldGroupList.get(i+1).getWells().split(";");
            System.out.println(name.length);
            for(int j = 0;j<name.length;j++) //此处是遍历，应该获取编号
            {
                System.out.println(name[j]);
                int index=-1;
                // Linear search; the first new well with an equal code wins.
                for(int k = 0;k<n;k++) //k用来遍历new井
                {
                    if(name[j].equals(newWellList.get(k).getCode())) //遍历新井，找到同名的新井
                    {
                        index=k;
                        break;
                    }
                }
                // Example: a name matching newWellList index 4 stores 5; an old-well code or an
                // unknown name stores 0.
                clusters[i][j] = index+1; //编号加1，0表示未找到
                System.out.println(index);
            }
        }

        // Both arrays are printed before pipeStartEnd is derived from clusters and the new-well
        // count.
        Print.print("clusters",clusters);
        Print.print("coordinateCluster",coordinateCluster);



        //计算各个管线，改clusters方式连接的每条管线，记录管线序号

        pipeStartEnd = Matrix.pipeStartEnd(clusters,coordinate.length);
    }

    /**
     * Keeps old groups that can still take a well, and estimates how many new groups the area
     * needs. Example: Qmax 38000, an area of 40 wells, and two qualifying groups with 10 and 12
     * wells and a limit of 16. They offer 6 + 4 = 10 slots, and ceil((40 - 10) / 16) = 2 new
     * groups.
     */
    private List<Group> chooseOldGroup(AreaInfo areaInfo) {
        //筛选老阀组：剩余集气量不小于区块单井最小集气量且井数未满
        List<Group> list = new ArrayList<Group>();
        double num0 = 0.0; //老阀组剩余集气量
        int num = 0; //1.老阀组最大可开井数
        int size = oldGroupList.size();
        for (int j = 0; j < size; j++) { //遍历所有老阀组
            Group oldGroup = oldGroupList.get(j);
            //1.根据老井集气量筛选可初始化老组
            num0 = inputEntity.getGroupQmax() - oldGroup.getNum(); //1.老阀组剩余量
            // A group qualifies when the gathering left under groupQmax is at least the area's
            // smallest well yield and it is below the well limit. Example: Qmax 38000 and num
            // 30000 leave 8000.
            if (num0 >= areaInfo.getqMin() && oldGroup.getWellNum() < inputEntity.getWellLimite()) //4.1 老阀组剩余量必须大于单井最小集气量才具备阀组开发价值
            {
                list.add(oldGroup);
                //2.结合剩余量，预计可开井数
                num += inputEntity.getWellLimite() - oldGroup.getWellNum();
            }

        }
        //3.按约束预计阀组足够否
        num = areaInfo.getWellNum() - num;
        // When free slots exceed the area's wells, the quotient is negative. For example, -5/16
        // gives ceil(-0.3125), which casts to 0, so initNewGroupList creates no groups.
        num = (int) Math.ceil((double)num/inputEntity.getWellLimite());
        areaInfo.setGroupNum(num);
        if(inputEntity.isDebug()){
            System.out.println("4 筛选老阀组数据");
            for (Group entity : list) {
                System.out.printf("\tWellToGroup：%s, wellNum=%d, num=%f, x=%f, y=%f\n",
                        entity.getCode(), entity.getWellNum(),entity.getNum(),entity.getStationX(),entity.getStationY());
            }
            // Both branches return the same list; only the debug print differs.
            return list;
        } else {
            return list;
        }
    }

    /**
     * For every well, builds a DistanceRank to each candidate group and sorts them by
     * DistanceRank's natural order, nearest first as the debug text states. The result is
     * registered in wtgMap.
     */
    private List<WellToGroup> processWtgList(List<NewWell> subWellList, List<Group> basicAvailableGroupList) {
        List<WellToGroup> list = new ArrayList<WellToGroup>();
        for (NewWell well : subWellList) {
            WellToGroup entity = new WellToGroup(well);
            for (Group group : basicAvailableGroupList) {
                DistanceRank dr = new DistanceRank(group);
                double distance = calculateSpace(well, group); //5.1.1 计算井到各个阀组间距离
                dr.setDistance(distance);
                entity.add(dr); //5.1.2 加入该井的阀组距离列表
            }
            Collections.sort(entity.getList()); //5.1.3 根据气井到阀组的距离排序
            if(inputEntity.isDebug()){
                System.out.println("5.9.7得到相应DistanceRank数组，并对DistanceRank数组进行排序，排序基准为距离，顺序为由小到大");
                for (DistanceRank dr : entity.getList()) {
                    System.out.printf("\tWellToGroup：%s, %s, %f, x=%f, y=%f\n",
                            entity.getCode(), dr.getCode(), dr.getDistance(),
                            dr.getStationX(), dr.getStationY());
                }
            }

            list.add(entity);
            wtgMap.put(entity.getCode(), entity);
        }
        return list;
    }

    /**
     * Every candidate group gets a GroupToWell, including groups that end up with no wells; each
     * well is then appended to the group first in its own ranking.
     */
    private List<GroupToWell> processGtwList(List<Group> basicAvailableGroupList, List<WellToGroup> wtgList) {
        List<GroupToWell> gtwList = new ArrayList<GroupToWell>();
        for (Group group : basicAvailableGroupList) {
            GroupToWell entity = new GroupToWell(group);
            gtwList.add(entity);
            gtwMap.put(entity.getGroupCode(), entity);
        }

        for (WellToGroup wtg : wtgList) {
            // Needs at least one candidate group; an empty ranking makes get(0) throw
            // IndexOutOfBoundsException.
            DistanceRank dr = wtg.getList().get(0); //5.2.1 每口新井只取一个离自己最近的阀组
            WellRank wr = new WellRank(wtg); //5.2.2 将新井加入到离它最近的阀组中
            wr.setDistance(dr.getDistance());
            // The lookup succeeds because the loop above registered every candidate code in
            // gtwMap.
            GroupToWell gtw = gtwMap.get(dr.getCode()); //本质上是在这里加的 因为最近
            gtw.add(wr);
        }

        // Sorting nearest first lets checkFreeWellList keep the closest wells and shed the
        // farthest.
        for (GroupToWell entity : gtwList) { //5.3 对WellRank数组中数据按距离排列
            Collections.sort(entity.getList());
            if(inputEntity.isDebug()){
                System.out.println("5.11.5对WellRank数组进行排序，以距离为标准，由小到大进行排列");
                for (WellRank dr : entity.getList()) {
                    System.out.printf("\tGroupToWell：%s, %s, %f, x=%f, y=%f\n",
                            entity.getGroupCode(), dr.getCode(), dr.getDistance(),
                            dr.getStationX(), dr.getStationY());
                }
            }
        }

        return gtwList;
    }

    /**
     * For a group over the limit, keeps the first wellLimite - oldWellNum wells and frees the
     * rest. Example: a limit of 16, 3 old wells and 15 new ones keeps 13 new wells and frees 2.
     */
    private List<Well> checkFreeWellList(List<GroupToWell> gtwList, int wellLimite) {
        List<Well> freeWellList = new ArrayList<Well>();
        for (GroupToWell entity : gtwList) { //5.5 GroupToWell数组 Free筛选（本次待分配井与老井）
            if (wellLimite < entity.getAllWellNum()) {
                //1.筛选优先级列表(保留高优先级)
                List<WellRank> list = entity.getList(); // list 是gtw中所有well的集合
                // subList returns a view backed by the original list; the kept part and removeList
                // share that storage.
                entity.setList(list.subList(0, wellLimite - entity.getOldWellNum())); // 预计新井连接数
                //2.筛选剔除列表
                List<WellRank> removeList = list.subList(wellLimite - entity.getOldWellNum(), list.size());
                for (WellRank wr : removeList) {
                    // Freed wells are rebuilt as OldWell carrying code, position and yield;
                    // chooseBadListByFree uses the code to find the well's ranking in wtgMap.
                    Well well = new OldWell(wr.getCode(), wr.getStationX(), wr.getStationY(), wr.getYield());
                    freeWellList.add(well);
                }
            }
        }
        return freeWellList;
    }

    //此用于处理超过阀组连接能力的井。先分配到其他阀组
    private List<Well> chooseBadListByFree(List<Well> freeWellList) {
        // Each freed well tries groups in its distance order starting at index 1, since index 0 is
        // the group that just shed it. The first group with fewer than wellLimite wells receives a
        // new WellRank at that distance, and later freed wells see the raised count.
        List<Well> badWellList = new ArrayList<Well>();
        for (Well well : freeWellList) {
            String wellName = well.getCode();
            WellToGroup wtg = wtgMap.get(wellName); // wtgMap每个井名只对应一个wtg
            List<DistanceRank> list = wtg.getList(); // wtg中的list按距离由近到远排列
            //2为每个阀组判定

            //跳过最近的阀组(本阀组)，依次尝试后续阀组
            int j = 1;
            for (; j < list.size(); j++) {
                DistanceRank dr = list.get(j);
                String groupName = dr.getCode();
                GroupToWell wr = gtwMap.get(groupName);
                if (wr.getAllWellNum() < inputEntity.getWellLimite()) {
                    //3.1替换新阀组
                    WellRank wellRank = new WellRank(wtg);
                    wellRank.setDistance(dr.getDistance());
                    wr.add(wellRank);
                    break;
                }
            }
            // j reaches the end only when no later group had room, including the case of a single
            // candidate group.
            if (j == list.size()) {
                //3.2面临剔除
                badWellList.add(well);
            }
        }
        return badWellList;
    }

    // 当总气量 > Qmax：通过组合和排列找新井抽出
    private List<WellRank> getGapWellList(List<GroupToWell> gtwList, double groupQmax, double bei) {

        // Each group over groupQmax is emptied and its wells are enumerated into subsets. After
        // sorting, the first subset with a positive deviation becomes the group's list, and its
        // left-out wells become gap wells. When no subset qualifies, every well becomes a gap well
        // and the group stays empty.
        List<WellRank> gapWellList = new ArrayList<WellRank>();
        for (GroupToWell gtw : gtwList) {
            if (gtw.getAllNum() > groupQmax) {
                //1.list归为空
                List<WellRank> list = gtw.getList();
                gtw.setList(new ArrayList<WellRank>());
                //2.筛选出新井组合
                List<WellCombination> wcList = getWellCombinationList(list, groupQmax);
                //3.排序枚举结果
                Collections.sort(wcList);
                if(inputEntity.isDebug()){
                    System.out.printf("未处理前数据：list.size()=%d, gtw.getAllNum()=%f, x=%f, y=%f\n",
                            list.size(), gtw.getAllNum(),
                            gtw.getGroupStationX(), gtw.getGroupStationY()
                    );
                    System.out.println("枚举法排序以后的结果：");
                    for (WellCombination entity : wcList) {
                        System.out.println(entity);
                    }
                }



                //4.1 选取第一个偏差大于0的组合
                WellCombination selectedWc = null;
                for (WellCombination wc : wcList) {
                    if (wc.getDeviation() > 0) {
                        selectedWc = wc;
                        gtw.setList(selectedWc.getList()); // set
                        break;
                    }
                }
                if (selectedWc == null) { //没有可行组合：新井全部作为GapWell
                    gapWellList.addAll(list);
                    continue;
                }
                gtw.setList(selectedWc.getList());
                //5.解析，1.当前可接井 2.gapwell
                gapWellList.addAll(selectedWc.getUncheckedList());
                System.out.printf("处理后数据：list.size()=%d, gtw.getAllNum()=%f, x=%f, y=%f\n\n",
                        gtw.getList().size(), gtw.getAllNum(),
                        gtw.getGroupStationX(), gtw.getGroupStationY()
                );

            }
        }
        return gapWellList;
    }

    //枚举法
    private List<WellCombination> getWellCombinationList(List<WellRank> list, double groupQmax) {
        List<WellCombination> wcList = new ArrayList<WellCombination>();

        int length = list.size();
        // Masks run from 1 to 2^length - 2, so the empty and full subsets are excluded. For
        // example, length 3 gives six combinations, while length 0 or 1 gives none; the count
        // grows as 2^n.
        int maxInt = (int) Math.pow(2, length);
        for (int i = 1; i < maxInt-1; i++) {
            String suffixStr = Integer.toBinaryString(i);
            // Left-pads the binary string to length. Example: length 3 and i = 2 give "10" padded
            // to "010", so list[1] is chosen and list[0] and list[2] are unchecked.
            String preStr = suffixStr.length() < length?
                    String.format("%0" + (length-suffixStr.length()) + "d", 0) :
                    "";
            String code = preStr + suffixStr;
            WellCombination entity = new WellCombination();
            entity.setCode(code);
            for (int j = 0; j < length; j++) {
                // Character j of the code decides list element j; the leftmost character maps to
                // index 0.
                if (Integer.parseInt(code.charAt(j)+"") == 1) {
                    entity.add(list.get(j));
                } else {
                    entity.addUncheckedList(list.get(j));
                }
            }
            // Each combination evaluates itself against the cap before the caller sorts the list.
            entity.process(groupQmax);
            wcList.add(entity);
        }

        return wcList;
    }

    /**
     * Places gap wells from smallest yield up. For each well, groups are sorted again by current
     * total, largest first, because the previous placement changed the totals. gtwList is sorted
     * in place, so the caller and flushGroup see the new order.
     */
    private List<Well> processGapWellList(List<GroupToWell> gtwList, List<WellRank> gapWellList, double groupQmax) {

        List<Well> badWellList = new ArrayList<Well>();
        //首先，将第8步中的GapWell数组中的气井按照采气量由小到大进行排列
        Collections.sort(gapWellList, new Comparator(){
            public int compare(Object o1, Object o2) {
                double r = ((WellRank)o1).getYield() - ((WellRank)o2).getYield();
                return  r > 0? 1 : r == 0? 0 : -1; //升序
            }
        });
        if(inputEntity.isDebug()){
            System.out.println("9.5将GapWell数组中的气井进行排序，以采气量为基准，排列顺序为从大到小排列");
            for (WellRank dr : gapWellList) {
                System.out.printf("\t%s, %f, x=%f, y=%f\n",
                        dr.getCode(), dr.getYield(), dr.getStationX(), dr.getStationY());
            }
        }

        for (WellRank wr : gapWellList) {
            //1.取此时刻 Group集气量由大到小排序列表
            Collections.sort(gtwList, new Comparator(){
                public int compare(Object o1, Object o2) {
                    double r = ((GroupToWell)o1).getAllNum() - ((GroupToWell)o2).getAllNum();
                    return  r > 0? -1 : r == 0? 0 : 1; //降序
                }
            });

            if(inputEntity.isDebug()){
                System.out.println("9.6.1将GroupToWell数组按照总集气量进行排序，排序方式为从大到小");
                for (GroupToWell gtw : gtwList) {
                    System.out.printf("\t%s, %f, x=%f, y=%f\n",
                            gtw.getGroupCode(), gtw.getAllNum(), gtw.getGroupStationX(), gtw.getGroupStationY());
                }
            }

            //2.集气量排序插入合理若干气井
            boolean flag = true;
            for (GroupToWell gtw : gtwList) {
                //2.1 满足Qmax与井数上限
                if (gtw.getAllNum() + wr.getYield() <= groupQmax &&
                        gtw.getAllWellNum() + 1 <= inputEntity.getWellLimite()) {
                    //2.2 满足距离
                    boolean meetCondition = checkDistance(gtw, wr);
                    if (meetCondition) {
                        gtw.add(wr);
                        // Lets the group refresh its figures after the well is added.
                        gtw.process();
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                // The well's underlying entity is reported so the caller adds a group.
                badWellList.add(wr.getEntity());
            }
        }

        return badWellList;
    }

    /**
     * Takes the unweighted centroid of the group's wells plus the candidate and requires every one
     * to lie within maxRadius of it. On success the group is moved to that centroid before the
     * caller adds the well. Example: (0,0), (10,0) and candidate (20,0) give centroid (10,0) and a
     * farthest distance of 10.
     */
    private boolean checkDistance(GroupToWell gtw, WellRank wr) {
        //1.造一个中心坐标
        List<WellRank> list = new ArrayList<>();
        list.addAll(gtw.getList());
        list.add(wr);
        double x = 0, y = 0;
        for (WellRank entity : list) {
            x += entity.getStationX();
            y += entity.getStationY();
        }
        x = x / list.size();
        y = y / list.size();
        //2.校验半径，满足则更新坐标
        boolean flag = true;
        for (WellRank entity : list) {
            double l = Math.sqrt(Math.pow(x - entity.getStationX(), 2) + Math.pow(y - entity.getStationY(), 2));
            if (l > inputEntity.getMaxRadius()) {
                flag =false;
                break;
            }
        }

        if (flag) {
            Group group = gtw.getEntity();
            group.setStationX(x);
            group.setStationY(y);
        }
        return flag;
    }

    /**
     * Groups already in groupMap get their totals, count and well list overwritten. New groups are
     * copied in and added to oldGroupList and groupMap, so chooseOldGroup treats them as old
     * groups in later areas.
     */
    private void flushGroup(List<GroupToWell> gtwList) {
        for (GroupToWell gtw : gtwList) {
            Group group = gtw.getEntity();
            if (groupMap.containsKey(gtw.getGroupCode())) { //老阀组
                Group oldGroup = groupMap.get(gtw.getGroupCode());
                oldGroup.setNum(gtw.getAllNum());
                oldGroup.setWellNum(gtw.getAllWellNum());
                oldGroup.setWells(gtw.getListStr());
            } else { //新阀组
                // New groups with no wells are not saved, so they never reach the export.
                if (gtw.getList().size() == 0) {
                    continue;
                }
                // Status 1 marks a group created by this run and is exported in the status column.
                group.setStatus(1);
                //in1 阀组属性
                group.setWells(gtw.getListStr());
                group.setWellNum(gtw.getAllWellNum());
                group.setNum(gtw.getAllNum());

                oldGroupList.add(group);
                groupMap.put(gtw.getGroupCode(), group);
            }
        }
    }

    /**
     * Creates min(groupNum, well count) groups, each named from the area number, "NewGroup" and a
     * five-digit index. For example, area 2 with groupNum 3 gives 2NewGroup00000 to
     * 2NewGroup00002. A groupNum of 0 or less creates none.
     */
    private List<Group> initNewGroupList(AreaInfo areaInfo) {
        List<Group> list = new ArrayList<Group>();
        int maxNum = areaInfo.getGroupNum()<areaInfo.getList().size() ? areaInfo.getGroupNum():
                areaInfo.getList().size();
        for (int i = 0; i < maxNum; i++) {
            Group entity = new Group();
            StringBuffer sb = new StringBuffer();
            sb.append(areaInfo.getAreaName()).append("NewGroup")
                    .append(String.format("%05d", i));
            entity.setCode(sb.toString());
            // Redraws the position while the list already holds an equal group, as judged by
            // Group.equals.
            do {
                initNewGroup(entity, i,
                        areaInfo.getxMin(), areaInfo.getxMax(),
                        areaInfo.getyMin(), areaInfo.getyMax());
            } while (list.contains(entity));
            list.add(entity);
        }
        return list;
    }

    /**
     * Rebuilds status-0 groups that have wells at their wells' centre: the plain mean for method
     * 1, otherwise the yield-weighted mean. Example: (0,0) with yield 1 and (10,0) with yield 3
     * give x = 5 or x = 30/4 = 7.5. Groups left out drop from the next pass's candidates. If all
     * yields are 0, q is 0 and the coordinates become NaN.
     */
    private List<Group> parseGroupList(List<GroupToWell> gtwList) {
        //根据各阀组所连气井重新计算阀组坐标
        List<Group> list = new ArrayList<Group>();
        if (gtwList == null || gtwList.size() <= 0) {
            return list;
        }
        for (GroupToWell gtw : gtwList) {
            if (gtw.getStatus() == 0) { //init
                List<WellRank> wellList = gtw.getList();
                int l = wellList.size();
                if (l == 0) {
                    continue;
                }
                double x = 0, y = 0, q = 0;
                if(inputEntity.isDebug()){
                    System.out.println("5.4 根据GroupToWell初始化阀组" +
                            ", 数组长度=" + l);
                    for (WellRank dr : wellList) {
                        System.out.printf("\t%s, %f, x=%f, y=%f\n",
                                dr.getCode(), dr.getYield(), dr.getStationX(), dr.getStationY());
                    }
                }
                for (WellRank wr : wellList) {
                    if (inputEntity.getMethod() == 1) {
                        //阀组中心为井组的重心
                        x += wr.getStationX();
                        y += wr.getStationY();
                    } else {  //按产量加权求中心
                        x += wr.getStationX() * wr.getYield();
                        y += wr.getStationY() * wr.getYield();
                        q += wr.getYield();
                    }
                }
                Group entity = new Group();
                entity.setCode(gtw.getGroupCode());
                if (inputEntity.getMethod() == 1) {
                    entity.setStationX(x / l);
                    entity.setStationY(y / l);
                } else {
                    entity.setStationX(x / q);
                    entity.setStationY(y / q);
                }

                list.add(entity);
                if(inputEntity.isDebug()){
                    System.out.printf("\tGroup=%s, x=%f, y=%f\n",
                            entity.getCode(), entity.getStationX(), entity.getStationY());
                }
            }
        }
        System.out.printf("\n");
        return list;
    }

    //在区块坐标范围内随机生成新阀组坐标
    private void initNewGroup(Group entity, int i, double xMin, double xMax, double yMin, double yMax) {
        // Draws uniformly over [xMin, xMax) × [yMin, yMax); an area with a single well has min
        // equal to max and puts the group on that well.
        Random r = new Random();
        double x = r.nextDouble() * (xMax - xMin) + xMin;
        double y = r.nextDouble() * (yMax - yMin) + yMin;

        entity.setStationX(x);
        entity.setStationY(y);
    }

    /**
     * The first well seen for an area seeds its min and max with its own values, and each later
     * well widens them. Example: yields 500, 800 and 300 give qMin 300 and qMax 800. The wells
     * string grows as "W1;W2;".
     */
    private Map<Integer, AreaInfo> initData() {
        Map<Integer, AreaInfo> map = new HashMap<Integer, AreaInfo>();
        for (NewWell entity : newWellList) {
            int areaName = entity.getAreaName();
            if (!map.containsKey(areaName)) {
                AreaInfo info = new AreaInfo();
                info.setAreaName(areaName);
                info.setqMax(entity.getYield());
                info.setqMin(entity.getYield());
                info.setxMax(entity.getStationX());
                info.setxMin(entity.getStationX());
                info.setyMax(entity.getStationY());
                info.setyMin(entity.getStationY());
                info.setWells(entity.getCode() + ";");
                info.setWellNum(1);
                info.getList().add(entity);
                areaInfoList.add(info);
                map.put(areaName, info);
            } else {
                //2.1 获取原始气井数据中最大最小值两方面
                AreaInfo info = map.get(areaName);
                info.setqMax(info.getqMax() > entity.getYield() ?
                        info.getqMax() : entity.getYield());
                info.setqMin(info.getqMin() < entity.getYield() ?
                        info.getqMin() : entity.getYield());
                info.setxMax(info.getxMax() > entity.getStationX() ?
                        info.getxMax() : entity.getStationX());
                info.setxMin(info.getxMin() < entity.getStationX() ?
                        info.getxMin() : entity.getStationX());
                info.setyMax(info.getyMax() > entity.getStationY() ?
                        info.getyMax() : entity.getStationY());
                info.setyMin(info.getyMin() < entity.getStationY() ?
                        info.getyMin() : entity.getStationY());
                info.setWells(info.getWells() + entity.getCode() + ";");
                info.setWellNum(info.getWellNum() + 1);
                info.getList().add(entity);
            }
        }
        // 2.2 AreaInformation数组是按气井区号为排列标准，由小到大进行排列
        Collections.sort(areaInfoList);
        if(inputEntity.isDebug()){
            System.out.println("2.4对AeraInformation数组进行排序，以气井区号为排列标准，由小到大进行排列");
            for(AreaInfo areaInfo:areaInfoList)
            {
                System.out.printf("\t气井区号：%d\n",areaInfo.getAreaName());
            }
        }
        return map;
    }

    /**
     * Old groups load last, and their loader also registers each group in groupMap.
     */
    private void initFile() throws InvalidFormatException, IOException {
        oldWellList = initOldWellList();
        newWellList = initNewWellList();
        oldGroupList = initOldGroupList();
    }

    private List<OldWell> initOldWellList() throws InvalidFormatException, IOException {
        System.out.println(inputEntity.getOldWellFile());
        // The sheet name selects which part of the workbook is read.
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getOldWellFile(), "老井数据");
        List<OldWell> rList = new ArrayList<OldWell>();
        for (Object[] args : list) {
            OldWell entity = new OldWell(args);
            rList.add(entity);
        }
        return rList;
    }

    private List<NewWell> initNewWellList() throws InvalidFormatException, IOException {
        System.out.println(inputEntity.getNewWellFile());
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getNewWellFile(), "新井数据");
        List<NewWell> rList = new ArrayList<NewWell>();
        for (Object[] args : list) {
            NewWell entity = new NewWell(args);
            rList.add(entity);
        }
        return rList;
    }

    private List<Group> initOldGroupList() throws InvalidFormatException, IOException {
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getOldGroupFile(), "老井区井组");
        List<Group> rList = new ArrayList<Group>();
        for (Object[] args : list) {
            Group entity = new Group(args);
            rList.add(entity);
            // If two rows share a code, the map keeps the later group while the list holds both.
            groupMap.put(entity.getCode(), entity);
        }
        return rList;
    }

    /**
     * Straight-line distance in the plane between the well and the group.
     */
    private double calculateSpace(NewWell well, Group group) {
        return Math.sqrt(
                Math.pow(group.getStationX() - well.getStationX(), 2) +
                        Math.pow(group.getStationY() - well.getStationY(), 2)
        );
    }

    /**
     * Single hard-coded run in which all three inputs come from one workbook; debug output is on.
     */
    public static void main(String args[]) {
        String oldWellFile = "Input-Extension.xls"; // 老井数据excel文件全路径
        String newWellFile = "Input-Extension.xls"; // 新井数据excel文件全路径
        String oldGroupFile = "Input-Extension.xls"; // 老阀组数据excel文件全路径
        int wellLimite = 16; // 井口数量限制
        double groupQmax = 38000.0; // 阀组最大集气量
        double groupQmin = 25000.0;

        double stationX = 0;
        double stationY = 0;

        double maxRadius = 55.0;
        double limiteError = 0.1;
        double bei = 1.3;
        int method = 2; //井中心位置求解
        boolean debug = true;
        InputArgs inputArgs = new InputArgs(
                oldWellFile, newWellFile, oldGroupFile,
                wellLimite, groupQmax, groupQmin, stationX, stationY,
                maxRadius, limiteError, bei, method, debug);
        if(debug)System.out.println(inputArgs);

        for (int i = 0; i < 1; i++) { //决定计算次数
            try {


                IDataProcess process = new DataProcess(inputArgs);

                process.process();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the well limit, maximum radius and gathering cap from sheet "布局约束". JXL getCell takes
     * a 0-based column and row, so these are the third column, rows 2 to 4. The other settings are
     * fixed.
     */
    public void run(String fileInput, String fileOutput) throws IOException, BiffException {

        String oldWellFile = fileInput; // 老井数据excel文件全路径
        String newWellFile = fileInput; // 新井数据excel文件全路径
        String oldGroupFile = fileInput;

        Workbook book = Workbook.getWorkbook(new File(fileInput));
        Sheet layoutConstraintSheet = book.getSheet("布局约束");
        Cell cell1 = layoutConstraintSheet.getCell(2,1);
        // parseInt throws NumberFormatException if the cell is not an integer.
        int wellLimite = Integer.parseInt(cell1.getContents()); // 井口数量限制

        Cell cell2 = layoutConstraintSheet.getCell(2,2);
        double maxRadius = Double.parseDouble(cell2.getContents());

        Cell cell3 = layoutConstraintSheet.getCell(2,3);
        double groupQmax = Double.parseDouble(cell3.getContents());
        // The workbook is only needed for these three cells.
        book.close();

        double groupQmin = 0.0;
        double stationX = 0;
        double stationY = 0;
        double limiteError = 0.1;
        double bei = 1.3;
        int method = 2; //井中心位置求解
        boolean debug = false;
        InputArgs inputArgs = new InputArgs(
                oldWellFile, newWellFile, oldGroupFile,
                wellLimite, groupQmax, groupQmin, stationX, stationY,
                maxRadius, limiteError, bei, method, debug, fileOutput);
        if(debug)System.out.println(inputArgs);
        for (int i = 0; i < 1; i++) { //决定计算次数
            try {
                // inputEntity must be set before process(); an IOException from processing is
                // printed rather than rethrown.
                this.inputEntity = inputArgs;
                process();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
