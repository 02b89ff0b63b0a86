/*
 * Reads the pipe price sheet into a map with two keys, PE管 and 钢管, each listing that material's
 * pipes in sheet row order. Row 0 is skipped as the header, and each later row can give one PE
 * pipe, one steel pipe, or both.
 */
package synovex.algorithm.parameter.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;

/**
 * 材料价格存储为Map的类型  pipeCost
 * 键为材料,值为 钢管或PE管的价格数据
 */

public class PipeDataReader {
	
	
	/**
	 * 阅读管道数据，并返回管道费用
	 * 
	 * sheet         Cell[] ps    index
	 * ‘管道数据’      If(ps.length == 10);   
	 * PE管等					[1-4]
	 * 钢管:				[6-9]
	 * 
	 * @param sheet
	 * @return
	 */
	public Map<String,List<Pipe>> readPipe(Sheet sheet){
		if(sheet == null){
			return null;
		}
		
		Map<String,List<Pipe>> pipe = new HashMap<String,List<Pipe>>();
		List<Pipe> pipeSteel = new ArrayList<Pipe>();
		List<Pipe> pipePE = new ArrayList<Pipe>();
		Pipe p;
		
		int n = sheet.getRows();
		for(int i=1; i<n; i++){
			Cell[] ps = sheet.getRow(i);
			// A blank specification in column 1 skips this row's PE pipe; otherwise columns 2 to 4
			// must be number cells.
			if(!"".equals(ps[1].getContents())){
				p = new Pipe();
				p.setMaterial("PE管");
				p.setSpecification(ps[1].getContents());
				p.setDiameter(((NumberCell)ps[2]).getValue());
				p.setThickness(((NumberCell)ps[3]).getValue());
				p.setPrice(((NumberCell)ps[4]).getValue());
				pipePE.add(p);
			}
			// The steel columns 6 to 9 are read only when the row has exactly ten cells, so
			// shorter rows yield at most a PE pipe.
			if(ps.length == 10){
				if(!"".equals(ps[6].getContents())){
					p = new Pipe();
					p.setMaterial("钢管");
					p.setSpecification(ps[6].getContents());
					p.setDiameter(((NumberCell)ps[7]).getValue());
					p.setThickness(((NumberCell)ps[8]).getValue());
					p.setPrice(((NumberCell)ps[9]).getValue());
					pipeSteel.add(p);
				}
			}
		}
		
		// Both keys are present even when a list is empty.
		pipe.put("PE管", pipePE);
		pipe.put("钢管", pipeSteel);
		
		return pipe;
	}
}
