/*
 * Plans how new gas wells attach to gathering groups, area by area, and writes the resulting group
 * table to a spreadsheet. process loads the three sheets and builds per-area well sets. For each
 * area it then places candidate new groups and assigns each well to the first group in its sorted
 * ranking. It moves wells off groups that exceed the well limit, the gas ceiling or the radius,
 * and recenters new groups until the total length from an IGroupProcess settles. The shared maps
 * wtgMap, gtwMap and groupMap link the steps of one pass by well and group code. flushGroup folds
 * each finished area back into oldGroupList, so later areas see the updated loads of existing
 * groups.
 */
package synovex.algorithm.extension.control;

import synovex.algorithm.extension.model.AreaInfo;
import synovex.algorithm.extension.model.DistanceRank;
import synovex.algorithm.extension.model.Group;
import synovex.algorithm.extension.model.GroupToWell;
import synovex.algorithm.extension.model.InputArgs;
import synovex.algorithm.extension.model.NewWell;
import synovex.algorithm.extension.model.OldWell;
import synovex.algorithm.extension.model.Well;
import synovex.algorithm.extension.model.WellRank;
import synovex.algorithm.extension.model.WellToGroup;
import synovex.algorithm.extension.util.ExcelUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

/**
 * All working state lives in fields that process fills through initFile and initData before the
 * per-area loop reads them.
 */
public class DataProcessSuper implements IDataProcess {

    //新井数据
    private List<NewWell> newWellList;
    //老井数据
    private List<OldWell> oldWellList;
    //老井区数据
    private List<Group> oldGroupList;
    //区块对象集合
    private List<AreaInfo> areaInfoList;

    /**
     * Supplies every tunable used below: the well limit per group, the group gas ceiling, the max
     * radius, the convergence tolerance, the bei factor, the length method and the three input
     * file paths.
     */
    private InputArgs inputEntity;

    /**
     * Group code to Group for every group already in oldGroupList; flushGroup uses membership here
     * to tell existing groups from new ones.
     */
    private Map<String, Group> groupMap;
    /**
     * Well code to that well's ranked distances to all candidate groups of the latest pass;
     * consulted whenever a well has to be moved to another group.
     */
    private Map<String, WellToGroup> wtgMap;
    /**
     * Group code to the wells assigned to it in the latest pass; entries are replaced by code each
     * time processGtwList runs.
     */
    private Map<String, GroupToWell> gtwMap;

    private static final boolean IS_DEBUG = false;

    /**
     * Only the maps and the area list are created here; the well and group lists stay null until
     * process calls initFile.
     */
    public DataProcessSuper(InputArgs entity) {
        areaInfoList = new ArrayList<AreaInfo>();
        groupMap = new HashMap<String, Group>();
        wtgMap = new HashMap<String, WellToGroup>();
        gtwMap = new HashMap<String, GroupToWell>();

        this.inputEntity = entity;
    }

    /* @see synovex.algorithm.extension.control.IDataProcess#process()
    */
    @Override
    public void process() throws IOException {

        // 初始化文件
        initFile();

        // 初始化数据
        initData();


        //记录过程
        int areaNumber = areaInfoList.size();
        // Captured once before the loop, so chooseOldGroup scans only the groups loaded from file,
        // even after flushGroup appends new groups to oldGroupList.
        int allOldGroupNumber = oldGroupList.size();
        List<GroupToWell> gtwList = null;
        // initFlag controls whether old groups and the area's group count are recomputed;
        // initGroupFlag chooses random new group positions over centroids of the previous
        // assignment.
        boolean initFlag = true;
        boolean initGroupFlag = true;
        List<Group> availableOldGroupList = null;
        // Total length of the previous pass; it starts at 0 and is not reset between areas, so an
        // area's first length is compared against the last value of the prior area.
        double lk = 0;
        // 只有当前区块处理完成后才进入下一个区块
        int i = 0;
        // i only advances at the end of the body; every continue retries the same area with
        // changed flags.
        while (i < areaNumber) {
            AreaInfo areaInfo = areaInfoList.get(i);
            // chooseOldGroup also resets the area's group count, so it runs only on the first pass
            // of each area and not on retries.
            if (initFlag) {
                // STEP 1: 挑选出可利用的老区。
                availableOldGroupList = chooseOldGroup(allOldGroupNumber, areaInfo);
            }
            //STEP 2: 按照区块的井组集散情况，生成新的集散点。
            List<Group> newGroupList = initGroupFlag ? initNewGroupList(areaInfo) : parseGroupList(gtwList);

            // Old groups come first and new groups after; processGtwList keeps this order when it
            // builds gtwList.
            List<Group> basicAvailableGroupList = new ArrayList<Group>();
            basicAvailableGroupList.addAll(availableOldGroupList);
            basicAvailableGroupList.addAll(newGroupList);

            //STEP 3: 按照新井和老井的附近的集散点，组成一维关系。
            List<NewWell> subWellList = areaInfo.getList();
            // Fills wtgMap as a side effect, which chooseBadListByFree and processGapWellList read
            // later in the same pass.
            List<WellToGroup> wtgList = processWtgList(subWellList, basicAvailableGroupList);
            //STEP 4: 按照一维关系，组成二维关系。
            gtwList = processGtwList(basicAvailableGroupList, wtgList);
            //STEP 5: 解决每个老井组、新井组关系里面的井对应情况
            int wellLimite = inputEntity.getWellLimite();
            //步骤：5.1：检查是否有井不够用了？在gtw，如果某个组的井数大于一定值，则不能用了，就需要把它们抽掉。（的到freeWellList）
            List<Well> freeWellList = checkFreeWellList(gtwList, wellLimite);
            //步骤：5.2：经过处理后（已经抽掉了一些井了），再去试试了，在原始的wellToGroup、和groupToWell的relation情况下，如果能找到组利用这口井，就还ok。（继续在freeWellList里找到不ok的BadList）
            List<Well> badWellList = chooseBadListByFree(freeWellList);
            //步骤：5.3：处理BadList中的井，如果badList不为空，则（继续回到3，重新生成newGroup，subWellList不分更换）。
            if (badWellList.size() > 0) {
                //（继续回到3，重新生成newGroup，subWellList不分更换）
                areaInfo.addGroupNum(1);
                // Reached when some well freed by the well limit found no other group with room.
                // One more new group is added and positions are drawn at random again, while the
                // old groups and the raised count are kept.
                initFlag = false;
                initGroupFlag = true;
                continue;
            }

            //步骤：6.1：求出L1
            IGroupProcess groupProcess = inputEntity.getMethod() == 1 ? new GroupProcess1() : new GroupProcess2();
            // Method 1 sums plain well-to-group distances, and any other value sums them weighted
            // by yield; in both cases only groups with status 0 are counted.
            double l = groupProcess.processList(gtwList);
            System.out.printf("areaName=%d, l=%f, lk=%f\n", areaInfo.getAreaName(), l, lk);
            //步骤：6.2：求出|L1-Lk|是否在误差允许内？如果不在，则重新生成新的groupList（回到4，subWellList不变）。
            if (Math.abs(l - lk) >= inputEntity.getLimiteError()) {
                // 记录本次的l
                lk = l;
                // Not converged: keep the same groups, but move each status 0 group to the
                // centroid of its wells and reassign. Example with limiteError 0.1: lk 0 and l
                // 42.0 differ by 42, so another pass runs; a later l of 41.95 against lk 42.0
                // differs by 0.05 and passes.
                initFlag = false;
                initGroupFlag = false;
                continue;
            }
            // 进过这一步之后。gtwList的数理分布概率已经是最优的。
            //步骤：8：遍历gtw，如果wellList都已经有序了，则优先抽取最大的那个。
            for (GroupToWell gtw : gtwList) {
                List<WellRank> wellList = gtw.getList();
                // Sorts by yield, largest first; the comparator returns -1 when the first yield is
                // larger.
                Collections.sort(wellList, new Comparator() {
                    public int compare(Object arg0, Object arg1) {
                        double r = ((WellRank) arg0).getYield() - ((WellRank) arg1).getYield();
                        return r > 0 ? -1 : (r == 0 ? 0 : 1);
                    }
                });
                // 重新计算井的范围，跨度
                //步骤：6：从集散点到新井的距离是否在范围内？是
                //wellList有序好了以后，直接查找距离是否在范围内，拿到badwell。
                for (WellRank wr : wellList) {
                    // badWellList is still the empty list returned by chooseBadListByFree here, so
                    // it collects only the wells beyond maxRadius.
                    if (wr.getDistance() > inputEntity.getMaxRadius()) {
                        badWellList.add(wr.getEntity());
                    }
                }
            }
            //如果有这样的node/newWell。则(继续回到4，subWellList不变)。
            if (badWellList.size() > 0) {
                //如果有这样的node/newWell。则(继续回到4，subWellList不变)。
                areaInfo.addGroupNum(1);
                // Same retry as for the well limit: add one new group and redraw the positions at
                // random.
                initFlag = false;
                initGroupFlag = true;
                continue;
            }

            //更新gtw
            // 步骤：9：遍历gtw，如果老井组、新井组的气量和，大于groupQmax, 则（：按照气量的排序，抽lack的井放入gapList）。
            List<WellRank> gapWellList = getGapWellList(gtwList, inputEntity.getGroupQmax(), inputEntity.getBei());
            //处理gapWellList，把它插入到gtw中，一看group的剩余空间气量已经不够了？如果不够去找树形两个group，如果还找不到，则回到4，subWellList不变(badWellList) 
            if (gapWellList.size() > 0) {
                //如果能找到，则ok，就按照gtw的最终形式重新统计井组的气量。
                //如果不能找到，则回到4，subWellList不变(badWellList)。
                badWellList = processGapWellList(gtwList, gapWellList, inputEntity.getGroupQmax());
                // Wells that fit no group by gas, well count and radius trigger the same retry
                // with an extra new group.
                if (badWellList.size() > 0) {
                    areaInfo.addGroupNum(1);
                    initFlag = false;
                    initGroupFlag = true;
                    continue;
                }
            }
            // 步骤： 10：更新老井组信息/更新新井组信息。
            //按照gtw的最终形式重新统计井组的气量。
            //按照gtw的最终形式重新统计井组的井数（如果group下面没井，说明没有用上这个group，则不要计算这个无用的group）。
            //按照gtw的最终形式重新统计井组的井。
            flushGroup(gtwList);
            //（多区块最优化的时候，就按照区块的气量，由大到小，挨个分新集散点。）
            initFlag = true;
            // Moving to the next area recomputes old groups from the loads that flushGroup just
            // wrote.
            initGroupFlag = true;
            i++;
        }

        //输出文件
        outportExcel();
    }

    /**
     * Writes one spreadsheet row per group in oldGroupList, including the new groups flushGroup
     * appended, into the directory of the old group file.
     */
    private void outportExcel() throws IOException {
        String path = inputEntity.getOldGroupFile();
        // Keeps everything up to and including the last '/'; with no '/', lastIndexOf gives -1 and
        // path becomes empty, so the file lands in the working directory.
        path = path.substring(0, path.lastIndexOf("/") + 1);
        // STEP 1: 输出老井组图。
        String fileName = path + new Date().getTime() + ".xls";
        String[] headArray = new String[]{"阀组编号", "阀组坐标X", "阀组坐标Y", "阀组集气量", "阀组开发状态", "连接气井数量", "连接的气井"};
        List<Object[]> contentList = new ArrayList<Object[]>();

        // 添加内容
        for (Group group : oldGroupList) {
            // Cells must follow headArray's column order.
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
    }

    /**
     * STEP 1: 挑选出可利用的老区。
     *
     * @param allOldGroupNumber
     * @param areaInfo
     * @return
     */
    private List<Group> chooseOldGroup(int allOldGroupNumber, AreaInfo areaInfo) {
        // Picks the old groups that still have room and sets how many new groups the area needs.
        List<Group> list = new ArrayList<Group>();

        double lastGroupQ = 0;
        int num = 0;
        for (int j = 0; j < allOldGroupNumber; j++) {
            Group oldGroup = oldGroupList.get(j);
            // Example: groupQmax 5000 and a group carrying 4200 leave 800; the group qualifies
            // only if 800 is at least the area's smallest well yield and it has fewer than
            // wellLimite wells.
            lastGroupQ = inputEntity.getGroupQmax() - oldGroup.getNum();//求出这个井组还剩余多少气量空间
            //如果 老井组剩余空间气量 >= 区块的最小井气量,且老井组挂井数量小于井限制。
            if (lastGroupQ >= areaInfo.getqMin()
                    && oldGroup.getWellNum() < inputEntity.getWellLimite()) {
                list.add(oldGroup);

                //求出这个老井组剩余可以挂在的井的数量。
                num += inputEntity.getWellLimite() - oldGroup.getWellNum();
            }
        }

        //求出还剩的井的分组。后期一个区块就分一个组类，就不求和了。
        num = areaInfo.getWellNum() - num;
        //根据各个库的现有井数，算出要请的井数。
        num = (int) Math.ceil(num / (double) inputEntity.getWellLimite());

        // Example: 10 wells, wellLimite 3 and two qualifying groups with one well each give 4 free
        // slots, so ceil((10 - 4) / 3) = 2 new groups. When free slots reach or exceed the well
        // count, the result is 0 or negative, and initNewGroupList then creates none.
        areaInfo.setGroupNum(num);
        return list;
    }

    /**
     * STEP 3: 按照新井和老井的附近的集散点，组成一维关系。
     *
     * @param subWellList
     * @param basicAvailableGroupList
     * @return
     */
    private List<WellToGroup> processWtgList(List<NewWell> subWellList, List<Group> basicAvailableGroupList) {
        // Builds, for each new well in the area, its distances to every candidate group.
        List<WellToGroup> list = new ArrayList<WellToGroup>();
        // 计算每一个集散点到每口井的距离
        //遍历集散点，在遍历各个集散点的时候，把应该挂在这个集散点的井加到这个集散点的集合中。
        //得到的它们的关系handler集合，就是wtgList.
        for (NewWell well : subWellList) {
            WellToGroup entity = new WellToGroup(well);
            // 获取有距离
            for (Group group : basicAvailableGroupList) {
                DistanceRank dr = new DistanceRank(group);
                //这个井到集散点的距离
                double distance = calculateSpace(well, group);
                dr.setDistance(distance);

                entity.add(dr);
            }
            // Sorted by DistanceRank's natural order; later steps treat index 0 as the assigned
            // group and index 1 onward as alternatives.
            Collections.sort(entity.getList());

            list.add(entity);

            // 供后续逻辑处理调用
            wtgMap.put(entity.getCode(), entity);
        }
        return list;
    }


    /**
     * STEP 4: 按照一维关系，组成二维关系。
     *
     * @param basicAvailableGroupList
     * @param wtgList
     * @return
     */
    private List<GroupToWell> processGtwList(List<Group> basicAvailableGroupList, List<WellToGroup> wtgList) {
        // Every candidate group gets an entry even if no well picks it; empty new groups are later
        // dropped by parseGroupList and flushGroup.
        List<GroupToWell> gtwList = new ArrayList<GroupToWell>();

        // 创建二维数组
        for (Group group : basicAvailableGroupList) {
            GroupToWell entity = new GroupToWell(group);
            gtwList.add(entity);

            // 供后续逻辑处理调用
            gtwMap.put(entity.getGroupCode(), entity);
        }
        // Each well joins only the group at the head of its ranking; the lookup relies on
        // DistanceRank codes matching the group codes registered just above.
        for (WellToGroup wtg : wtgList) {
            DistanceRank dr = wtg.getList().get(0);
            //是最小的距离
            WellRank wr = new WellRank(wtg);
            wr.setDistance(dr.getDistance());

            // 根据以上计算的得出，获得其绑定的集散点
            GroupToWell gtw = gtwMap.get(dr.getCode());
            //将这个井放到群组里面。其实就是把这个集散点对应的井进行了排序。
            gtw.add(wr);
        }

        // Orders each group's wells by WellRank's natural order, which checkFreeWellList uses to
        // decide which wells stay.
        for (GroupToWell entity : gtwList) {
            Collections.sort(entity.getList());
        }
        return gtwList;
    }

    /**
     * STEP 5: 解决每个老井组、新井组关系里面的井对应情况
     *
     * @param gtwList
     * @param wellLimite
     * @return
     */
    private List<Well> checkFreeWellList(List<GroupToWell> gtwList, int wellLimite) {
        // For each group over the well limit, keeps the first wellLimite minus getOldWellNum
        // ranked wells and returns the rest as freed wells. Example: wellLimite 3 and
        // getOldWellNum 1 keep the first 2 ranked wells.
        List<Well> freeWellList = new ArrayList<Well>();
        for (GroupToWell entity : gtwList) {
            if (wellLimite < entity.getAllWellNum()) {
                List<WellRank> list = entity.getList();
                entity.setList(list.subList(0, wellLimite - entity.getOldWellNum()));

                List<WellRank> removeList = list.subList(wellLimite - entity.getOldWellNum(), list.size());
                //处理多出的井。
                for (WellRank wr : removeList) {
                    // Freed wells are copied into OldWell values carrying code, position and
                    // yield; downstream only the code is used, to look up wtgMap.
                    Well well = new OldWell(wr.getCode(), wr.getStationX(), wr.getStationY(), wr.getYield());
                    freeWellList.add(well);
                }
            }
        }
        return freeWellList;
    }

    private List<Well> chooseBadListByFree(List<Well> freeWellList) {
        // Tries to rehome each freed well in the next groups of its own ranking that are still
        // under the well limit; wells that find none are returned as bad.
        List<Well> badWellList = new ArrayList<Well>();
        for (Well well : freeWellList) {
            String wellName = well.getCode();
            WellToGroup wtg = wtgMap.get(wellName);
            List<DistanceRank> list = wtg.getList();
            //从第二个队列开始，因为第一个队列已经是讲原始的wellToGroup和groupToWell的relation情况下的，集散点中第一个井了。
            int j = 1;
            for (; j < list.size(); j++) {
                //如果能找到，就跳出循环了。
                DistanceRank dr = list.get(j);
                String groupName = dr.getCode();
                GroupToWell wr = gtwMap.get(groupName);
                if (wr.getAllWellNum() < inputEntity.getWellLimite()) {
                    // 找到合适的组，加入到该组中。
                    WellRank wellRank = new WellRank(wtg);
                    wellRank.setDistance(dr.getDistance());
                    wr.add(wellRank);
                    // 生成组之间的井继续调用。
                    break;
                }
            }
            // 遍历到最后，还是没有找到，则这口井就没有组可以合并了，也要进行重新初始化。
            if (j == list.size()) {
                badWellList.add(well);
            }
        }
        return badWellList;
    }

    private List<WellRank> getGapWellList(List<GroupToWell> gtwList, double groupQmax, double bei) {
        // For each group whose gas total exceeds groupQmax, rebuilds its well list and moves some
        // wells into the returned gap list until the excess is covered.
        List<WellRank> gapWellList = new ArrayList<WellRank>();
        for (GroupToWell gtw : gtwList) {
            if (gtw.getAllNum() > groupQmax) {
                List<WellRank> list = gtw.getList();
                // Example: groupQmax 5000 and a total of 5600 give a gap of 600. With bei 10 the
                // threshold is 6000, so a 3000 well is moved out first, the gap drops to -2400 and
                // every remaining well is kept.
                double groupGasGap = gtw.getAllNum() - groupQmax;
                // Clears the group's list; the loop below adds back every well that is not moved
                // out.
                gtw.setList(new ArrayList<WellRank>());

                // 由大到小排序
                Collections.sort(list, new Comparator() {
                    public int compare(Object arg0, Object arg1) {
                        double r = ((WellRank) arg0).getYield() - ((WellRank) arg1).getYield();
                        return r > 0 ? -1 : (r == 0 ? 0 : 1);
                    }
                });

                //简单计算，按大流量的井开始排。
                for (WellRank wr : list) {
                    //如果集散点的气量超量还没有处理完。
                    if (groupGasGap > 0) {
                        //如果数量排在后面的井，尽早的加入到gapList中。
                        if (wr.getYield() < bei * groupGasGap) {
                            // 产量小于数量差距*?，则加入gap--<Bei*gap～z>--值得商榷。
                            // 产量存在意义如下：既希望能够进入到gap，也不希望它的产量对错配产生了过大的影响。
                            gapWellList.add(wr);
                            groupGasGap -= wr.getYield();
                            continue;
                        } else {
                            //其它的井加入到list中。
                            gtw.add(wr);
                        }
                    } else {
                        gtw.add(wr);
                    }
                }
                System.out.printf("处理后数据：list.size()=%d, gtw.getAllNum()=%f\n\n", gtw.getList().size(), gtw.getAllNum());
            }
        }
        return gapWellList;
    }

    private List<Well> processGapWellList(List<GroupToWell> gtwList, List<WellRank> gapWellList, double groupQmax) {
        // Places each gap well, smallest yield first, into the first group that stays within
        // groupQmax and wellLimite and lies within maxRadius of the well; wells with no such group
        // are returned as bad.
        List<Well> badWellList = new ArrayList<Well>();
        // 由小到大排序
        Collections.sort(gapWellList, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                double r = ((WellRank) arg0).getYield() - ((WellRank) arg1).getYield();
                return r > 0 ? 1 : (r == 0 ? 0 : -1);
            }
        });

        for (WellRank wr : gapWellList) {
            // 代表着是否是失败的(找不到合适的井组)。
            boolean flag = true;

            // 按照集散点的总气量排序。
            Collections.sort(gtwList, new Comparator() {
                public int compare(Object arg0, Object arg1) {
                    double r = ((GroupToWell) arg0).getAllNum() - ((GroupToWell) arg1).getAllNum();
                    return r > 0 ? -1 : (r == 0 ? 0 : 1);
                }
            });
            for (GroupToWell gtw : gtwList) {
                //如果加入了气井后still 不超过气量
                if (gtw.getAllNum() + wr.getYield() <= groupQmax) {
                    //如果加入了气井后still 不超过气井数量
                    if (gtw.getAllWellNum() + 1 <= inputEntity.getWellLimite()) {
                        WellToGroup wtg = wtgMap.get(wr.getCode());
                        // The distance comes from the well's own ranking built in processWtgList.
                        DistanceRank dr = wtg.get(gtw.getGroupCode());
                        if (dr.getDistance() <= inputEntity.getMaxRadius()) {
                            gtw.add(new WellRank(wtg.getEntity(), dr.getDistance()));
                            flag = false;
                            break;
                        }
                    }
                }
            }
            if (flag) {
                badWellList.add(wr.getEntity());
            }
        }
        return badWellList;
    }

    /**
     * Writes each group's final assignment back. Existing groups get their gas total, well count
     * and well list replaced; new groups with at least one well are set to status 1 and appended
     * to oldGroupList and groupMap, so outportExcel writes them.
     */
    private void flushGroup(List<GroupToWell> gtwList) {
        for (GroupToWell gtw : gtwList) {
            Group group = gtw.getEntity();
            if (groupMap.containsKey(gtw.getGroupCode())) {
                Group oldGroup = groupMap.get(gtw.getGroupCode());
                oldGroup.setNum(gtw.getAllNum());
                oldGroup.setWellNum(gtw.getAllWellNum());
                oldGroup.setWells(gtw.getListStr());
            } else {
                // New groups that attracted no well are dropped here and never output.
                if (gtw.getList().size() == 0) continue;

                group.setStatus(1);
                group.setWells(gtw.getListStr());
                group.setWellNum(gtw.getAllWellNum());
                group.setNum(gtw.getAllNum());

                oldGroupList.add(group);
                groupMap.put(gtw.getGroupCode(), group);
            }
        }
    }

    /**
     * STEP 2: 按照区块的井组集散情况，生成新的集散点。
     *
     * @param areaInfo
     * @return
     */
    private List<Group> initNewGroupList(AreaInfo areaInfo) {
        // Creates min(groupNum, well count) new groups at random points inside the area's bounding
        // box.
        List<Group> list = new ArrayList<Group>();

        int maxNum = areaInfo.getGroupNum() < areaInfo.getList().size() ? areaInfo.getGroupNum() : areaInfo.getList().size();
        for (int i = 0; i < maxNum; i++) {
            Group entity = new Group();
            StringBuffer sb = new StringBuffer();
            // Example: area 3, index 0 gives 3NewGroup00000; the same codes recur on every pass,
            // so they replace the previous gtwMap entries.
            sb.append(areaInfo.getAreaName()).append("NewGroup").append(String.format("%05d", i));
            entity.setCode(sb.toString());

            // 初始化集散点的位置
            do {
                // Draws a new position until list.contains finds no equal group.
                initNewGroup(entity, i, areaInfo.getxMin(), areaInfo.getxMax(), areaInfo.getyMin(), areaInfo.getyMax());
            } while (list.contains(entity));

            list.add(entity);
        }
        return list;
    }

    private List<Group> parseGroupList(List<GroupToWell> gtwList) {
        // Rebuilds the previous pass's status 0 groups at the centroid of their wells, keeping
        // their codes and dropping groups with no wells. Example: wells at (0,0), (4,0) and (2,6)
        // give (2,2). Returns an empty list when gtwList is null or empty.
        List<Group> list = new ArrayList<Group>();
        // gtwList更新成功后。
        if (gtwList != null && gtwList.size() > 0) {
            for (GroupToWell gtw : gtwList) {
                // Only status 0 groups are recentered; others are not carried into the returned
                // list.
                if (gtw.getStatus() == 0) {
                    List<WellRank> wellList = gtw.getList();
                    int l = wellList.size();
                    if (l == 0) {
                        continue;
                    }
                    double x = 0;
                    double y = 0;
                    for (WellRank wr : wellList) {
                        x += wr.getStationX();
                        y += wr.getStationY();
                    }
                    Group entity = new Group();
                    entity.setCode(gtw.getGroupCode());
                    //简单的计算均值
                    entity.setStationX(x / l);
                    entity.setStationY(y / l);
                    list.add(entity);
                    System.out.printf("\tgtw=%s, x=%f, y=%f\n", entity.getCode(), entity.getStationX(),entity.getStationY());
                }
            }
            System.out.printf("\n");
            return list;
        }
        return list;
    }

    private void initNewGroup(Group entity, int i, double xMin, double xMax, double yMin, double yMax) {
        // Each call uses a fresh unseeded Random, so positions differ from run to run. Example:
        // xMin 10, xMax 20 and nextDouble 0.25 give x = 12.5.
        Random r = new Random();
        double x = r.nextDouble() * (xMax - xMin) + xMin;
        double y = r.nextDouble() * (yMax - yMin) + yMin;

        entity.setStationX(x);
        entity.setStationY(y);
    }

    /**
     * 初始化数据，将所有新井信息归类到相应区块中，并且初始化其他相关的信息
     *
     * @return
     */
    private Map<Integer, AreaInfo> initData() {
        // Groups new wells by area name and tracks per area the yield min and max, the coordinate
        // bounding box, a semicolon-joined list of well codes and the well count.
        Map<Integer, AreaInfo> map = new HashMap<Integer, AreaInfo>();

        for (NewWell entity : newWellList) {
            int areaName = entity.getAreaName();
            if (!map.containsKey(areaName)) {
                // The first well of an area seeds every min and max with its own values.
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
                AreaInfo info = map.get(areaName);

                info.setqMax(info.getqMax() > entity.getYield() ? info.getqMax() : entity.getYield());
                info.setqMin(info.getqMin() < entity.getYield() ? info.getqMin() : entity.getYield());

                info.setxMax(info.getxMax() > entity.getStationX() ? info.getxMax() : entity.getStationX());
                info.setxMin(info.getxMin() < entity.getStationX() ? info.getxMin() : entity.getStationX());
                info.setyMax(info.getyMax() > entity.getStationY() ? info.getyMax() : entity.getStationY());
                info.setyMin(info.getyMin() < entity.getStationY() ? info.getyMin() : entity.getStationY());

                info.setWells(info.getWells() + entity.getCode() + ";");
                info.setWellNum(info.getWellNum() + 1);

                info.getList().add(entity);
            }
        }

        // Areas are processed in AreaInfo's natural order, so this sort fixes the order in which
        // areas claim old group capacity.
        Collections.sort(areaInfoList);

        return map;
    }

    private void initFile() throws IOException {
        // InvalidFormatException is wrapped in IOException, the only checked exception process
        // declares.
        try {
            // 初始化文件
            newWellList = initNewWellList();
            oldWellList = initOldWellList();
            oldGroupList = initOldGroupList();

        } catch (InvalidFormatException e) {
            throw new IOException(e);
        }
    }

    private List<Group> initOldGroupList() throws InvalidFormatException, IOException {
        // Each row of the old group sheet becomes one Group.
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getOldGroupFile(), "老井区井组");
        List<Group> rList = new ArrayList<Group>();
        for (Object[] args : list) {
            Group entity = new Group(args);
            rList.add(entity);

            // 供flushGroup判断是否为已有井组
            groupMap.put(entity.getCode(), entity);
        }
        return rList;
    }

    private List<OldWell> initOldWellList() throws InvalidFormatException, IOException {
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getOldWellFile(), "老井数据");
        List<OldWell> rList = new ArrayList<OldWell>();
        for (Object[] args : list) {
            OldWell entity = new OldWell(args);
            rList.add(entity);
        }
        return rList;
    }

    private List<NewWell> initNewWellList() throws InvalidFormatException, IOException {
        List<Object[]> list = ExcelUtil.parseContent(inputEntity.getNewWellFile(), "新井数据");
        List<NewWell> rList = new ArrayList<NewWell>();
        for (Object[] args : list) {
            NewWell entity = new NewWell(args);
            rList.add(entity);
        }
        return rList;
    }

    private double calculateSpace(NewWell well, Group group) {
        // Euclidean distance; e.g. a well at (0,0) and a group at (3,4) are 5 apart.
        return Math.sqrt(Math.pow(group.getStationX() - well.getStationX(), 2) + Math.pow(group.getStationY() - well.getStationY(), 2));
    }

    public static void main(String[] args) {
        // Sample driver with fixed input paths and parameters; the output file is written beside
        // the old group file.
        String oldWellFile = "D:/data/well/OldWell-date.xlsx";
        String newWellFile = "D:/data/well/NewWell-date.xlsx";
        String oldGroupFile = "D:/data/well/OldGroup-date.xlsx";
        int wellLimite = 3;
        double groupQmax = 5000d;
        double groupQmin = 2000d;
        double stationX = 0d;
        double stationY = 0d;
        double maxRadius = 8d;
        double limiteError = 0.1d;
        double bei = 10;
        int method = 1;
        boolean debug = true;

        InputArgs inputArgs = new InputArgs(oldWellFile, newWellFile, oldGroupFile, wellLimite,
                groupQmax, groupQmin, stationX, stationY, maxRadius, limiteError, bei, method, debug);
        DataProcessSuper process = new DataProcessSuper(inputArgs);
        try {
            process.process();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
