/*
 * A Swing window collects four paths and several numeric settings, packs them into an InputArgs,
 * and runs a DataProcess over them a chosen number of times. Each path field is filled only
 * through a file chooser. The four chooser handlers share currentPath, so each dialog opens where
 * the last approved choice was made. Standard output and standard error are redirected into the
 * log text area while the form is built, so anything printed during a run, including stack traces,
 * shows up in the window. The compute button reads every field at the moment it is clicked. The
 * reset button empties the text fields.
 */
package synovex.algorithm.extension.view;

import synovex.algorithm.extension.control.DataProcess;
import synovex.algorithm.extension.control.IDataProcess;
import synovex.algorithm.extension.model.InputArgs;

import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Every component field is assigned by initComponents, and every event handler reads or writes
 * those fields, so no handler may run before the constructor has finished.
 */
public class WellMainJFrame extends javax.swing.JFrame {

    /**
     * Creates new form WellMainJFrame
     */
    public WellMainJFrame() {
        // Builds every component, redirects the process-wide output streams, wires the listeners
        // and lays out the frame; a frame used before this call would hold null component fields.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Components are created first because the listener wiring, the stream redirect and both
        // GroupLayout trees below refer to these fields by name.
        attrPanel = new javax.swing.JPanel();
        oldWellLb = new javax.swing.JLabel();
        oldWellFileField = new javax.swing.JTextField();
        oldWellFileBt = new javax.swing.JButton();
        processBt = new javax.swing.JButton();
        resetBt = new javax.swing.JButton();
        newWellLb = new javax.swing.JLabel();
        newWellFileField = new javax.swing.JTextField();
        newWellBt = new javax.swing.JButton();
        oldGroupLb = new javax.swing.JLabel();
        oldGroupFileField = new javax.swing.JTextField();
        oldGroupBt = new javax.swing.JButton();
        outportFileLb = new javax.swing.JLabel();
        outportFileField = new javax.swing.JTextField();
        outportFileBt = new javax.swing.JButton();
        wellLimiteLb = new javax.swing.JLabel();
        wellLimiteField = new javax.swing.JTextField();
        maxRadiusLb = new javax.swing.JLabel();
        maxRadiusField = new javax.swing.JTextField();
        groupQmaxLb = new javax.swing.JLabel();
        groupQmaxField = new javax.swing.JTextField();
        groupQminLb = new javax.swing.JLabel();
        groupQminField = new javax.swing.JTextField();
        limiteErrorLb = new javax.swing.JLabel();
        limiteErrorField = new javax.swing.JTextField();
        methodLb = new javax.swing.JLabel();
        methodCb = new javax.swing.JComboBox();
        loopNumLb = new javax.swing.JLabel();
        loopNumField = new javax.swing.JTextField();
        logPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        logTa = new javax.swing.JTextArea();
        
        // 把标准输出与标准错误重定向到日志文本框
        PrintStream ps = new PrintStream(new TextAreaOutputStream(this.logTa));  
        // System.setOut is JVM-wide: after this line every System.out print from any class,
        // DataProcess included, is written through this stream into logTa. Each new frame
        // redirects again, so the most recently built frame receives the output.
        System.setOut(ps);  
        // Standard error shares the same stream, so the printStackTrace call in the compute
        // handler's catch block writes into the log area instead of the console.
        System.setErr(ps);  

        // Closing the window ends the JVM. main sets the same close operation again after
        // construction.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        attrPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("参数设置"));
        attrPanel.setToolTipText("参数设置");

        oldWellLb.setText("已有气井路径：");

        // The path fields are read-only, so a path can only be filled in by the matching chooser
        // handler and always has the normalized forward-slash form.
        oldWellFileField.setEditable(false);
        // Any action event from the read-only field is forwarded to its chooser button. The same
        // pattern repeats for the other three path fields.
        oldWellFileField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oldWellFileFieldActionPerformed(evt);
            }
        });

        oldWellFileBt.setText("选择...");
        oldWellFileBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oldWellFileBtActionPerformed(evt);
            }
        });

        // The compute button starts the whole run. Its handler parses the numeric fields, so they
        // must hold valid numbers before it is pressed.
        processBt.setText("运算");
        processBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                processBtActionPerformed(evt);
            }
        });

        resetBt.setText("重置");
        resetBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetBtActionPerformed(evt);
            }
        });

        newWellLb.setText("新增气井路径：");

        newWellFileField.setEditable(false);
        newWellFileField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newWellFileFieldActionPerformed(evt);
            }
        });

        newWellBt.setText("选择...");
        newWellBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newWellBtActionPerformed(evt);
            }
        });

        oldGroupLb.setText("已有阀组路径：");

        oldGroupFileField.setEditable(false);
        oldGroupFileField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oldGroupFileFieldActionPerformed(evt);
            }
        });

        oldGroupBt.setText("选择...");
        oldGroupBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oldGroupBtActionPerformed(evt);
            }
        });

        outportFileLb.setText("结果输出路径：");

        outportFileField.setEditable(false);
        outportFileField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outportFileFieldActionPerformed(evt);
            }
        });

        outportFileBt.setText("选择...");
        outportFileBt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outportFileBtActionPerformed(evt);
            }
        });

        wellLimiteLb.setText("井式约束：");

        maxRadiusLb.setText("集输半径：");

        groupQmaxLb.setText("集气上限：");

        groupQminLb.setText("集气下限：");

        limiteErrorLb.setText("误差范围：");

        methodLb.setText("筛选方式：");

        // The item order matters: processBtActionPerformed turns the selected index into a method
        // code by adding one. The first item becomes 1 and the second becomes 2. Reordering or
        // inserting items changes which code is sent to InputArgs.
        methodCb.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "几何平均法", "加权平均法" }));

        loopNumLb.setText("运算次数：");

        // GroupLayout needs every component placed in both the horizontal and the vertical group,
        // or layout fails at runtime. Any component added to or removed from the panel must be
        // changed in both trees below.
        javax.swing.GroupLayout attrPanelLayout = new javax.swing.GroupLayout(attrPanel);
        attrPanel.setLayout(attrPanelLayout);
        // Horizontally the panel has two blocks. The parameter block pairs labels with fields:
        // constraint and radius, upper and lower limit, then error and method, with the loop-count
        // field in a shared right column. The path block lines up labels, fields and choose
        // buttons in three columns. The compute and reset buttons are trailing-aligned to the
        // right.
        attrPanelLayout.setHorizontalGroup(
            attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(attrPanelLayout.createSequentialGroup()
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(attrPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(attrPanelLayout.createSequentialGroup()
                                .addComponent(wellLimiteLb)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wellLimiteField)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(maxRadiusLb))
                            .addGroup(attrPanelLayout.createSequentialGroup()
                                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(attrPanelLayout.createSequentialGroup()
                                        .addComponent(groupQmaxLb)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(groupQmaxField)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(groupQminLb))
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, attrPanelLayout.createSequentialGroup()
                                        .addComponent(processBt)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(resetBt))
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, attrPanelLayout.createSequentialGroup()
                                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(attrPanelLayout.createSequentialGroup()
                                                .addComponent(methodLb)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(methodCb, 0, 114, Short.MAX_VALUE))
                                            .addGroup(attrPanelLayout.createSequentialGroup()
                                                .addComponent(limiteErrorLb)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(limiteErrorField)))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(loopNumLb)))
                                .addGap(1, 1, 1)))
                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(attrPanelLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(maxRadiusField)
                                    .addComponent(groupQminField, javax.swing.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)))
                            .addGroup(attrPanelLayout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(loopNumField, javax.swing.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))))
                    .addGroup(attrPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(oldWellLb)
                            .addComponent(outportFileLb)
                            .addComponent(oldGroupLb)
                            .addComponent(newWellLb))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(oldGroupFileField)
                            .addComponent(outportFileField)
                            .addComponent(oldWellFileField)
                            .addComponent(newWellFileField))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(oldWellFileBt)
                            .addComponent(newWellBt)
                            .addComponent(oldGroupBt)
                            .addComponent(outportFileBt))))
                .addContainerGap())
        );
        // Vertically the rows run from top to bottom: the four path rows, the constraint/radius
        // row, the upper/lower limit row, the error row, the method/loop-count row, and the two
        // buttons last. BASELINE groups keep each label level with its text field.
        attrPanelLayout.setVerticalGroup(
            attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(attrPanelLayout.createSequentialGroup()
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oldWellLb)
                    .addComponent(oldWellFileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldWellFileBt))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(newWellLb)
                    .addComponent(newWellFileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newWellBt))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oldGroupLb)
                    .addComponent(oldGroupFileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldGroupBt))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(outportFileLb)
                    .addComponent(outportFileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(outportFileBt))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(wellLimiteField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(wellLimiteLb))
                    .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(maxRadiusField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(maxRadiusLb)))
                .addGap(4, 4, 4)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(groupQmaxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(groupQmaxLb)
                        .addComponent(groupQminLb))
                    .addComponent(groupQminField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(limiteErrorField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(limiteErrorLb))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(methodLb)
                    .addComponent(methodCb, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(loopNumLb)
                    .addComponent(loopNumField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(processBt)
                    .addComponent(resetBt)))
        );

        // The log panel holds only the scrolling text area that receives all redirected console
        // output.
        logPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("运行日志"));

        // Read-only, so the log holds only what the program writes: the redirected streams and the
        // compute handler's setText and append calls.
        logTa.setEditable(false);
        logTa.setColumns(20);
        logTa.setRows(5);
        jScrollPane1.setViewportView(logTa);

        // The scroll pane fills the log panel in both directions. Its preferred height is 95 and
        // its maximum is unbounded, so it takes the extra space when the window is resized.
        javax.swing.GroupLayout logPanelLayout = new javax.swing.GroupLayout(logPanel);
        logPanel.setLayout(logPanelLayout);
        logPanelLayout.setHorizontalGroup(
            logPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING)
        );
        logPanelLayout.setVerticalGroup(
            logPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
        );

        // The content pane stacks the parameter panel at its preferred height above the log panel.
        // Both stretch to the full width, and only the log panel grows vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(attrPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(attrPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(logPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes of the layouts just built. It must come
        // after both panel layouts are set, and before main centers the frame.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void oldWellFileFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oldWellFileFieldActionPerformed
        // Forwards the text field's action to the button, so both paths run the same chooser logic
        // in oldWellFileBtActionPerformed.
        this.oldWellFileBt.doClick();
    }//GEN-LAST:event_oldWellFileFieldActionPerformed

    /**
     * The starting folder is picked in order: the field's own path if it is non-empty, else the
     * shared currentPath if it has been set, else the chooser's default folder. For example, with
     * an empty field and currentPath "C:\data\" the dialog opens in C:\data. If a file path is
     * passed, JFileChooser opens in that file's parent folder.
     */
    private void oldWellFileBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oldWellFileBtActionPerformed
        JFileChooser chooser = this.oldWellFileField.getText().length() == 0
                ? (this.currentPath.length() == 0 ? new JFileChooser() : new JFileChooser(this.currentPath))
                : new JFileChooser(this.oldWellFileField.getText());
        // Blocks the event thread until the user approves or cancels. Cancel leaves both the field
        // and currentPath unchanged.
        int returnVal = chooser.showOpenDialog(attrPanel);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // currentPath keeps the platform-style backslash separator plus a trailing backslash.
            // The next chooser built from it opens in this same folder, whichever of the four
            // buttons is pressed.
            this.currentPath = chooser.getSelectedFile().getParent() + "\\";
            // The path is rebuilt as parent + "\" + name. The regex "\\\\" matches one literal
            // backslash, so parent "C:\data" with name "wells.txt" gives "C:\data\wells.txt" and
            // then "C:/data/wells.txt" in the field.
            String path = chooser.getSelectedFile().getParent() + "\\" + chooser.getSelectedFile().getName();
            path = path.replaceAll("\\\\", "/");
            this.oldWellFileField.setText(path);
        }
    }//GEN-LAST:event_oldWellFileBtActionPerformed

    /**
     * Runs on the event thread that delivered the click, so every pass of the loop finishes before
     * the handler returns. Integer.parseInt and Double.parseDouble throw NumberFormatException on
     * an empty or non-numeric field. That exception is not caught here, so it leaves the handler
     * before InputArgs is built or any pass runs.
     */
    private void processBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_processBtActionPerformed
        String oldWellFile = this.oldWellFileField.getText();
        String newWellFile = this.newWellFileField.getText();
        String oldGroupFile = this.oldGroupFileField.getText();
        String outportFile = this.outportFileField.getText();
        // The constraint and loop-count fields must hold whole numbers: "3" parses, but "3.0" or
        // "3 " throws. The other numeric fields accept any text Double.parseDouble accepts, such
        // as "1e4".
        int wellLimite = Integer.parseInt(this.wellLimiteField.getText());
        double groupQmax = Double.parseDouble(this.groupQmaxField.getText());
        double groupQmin = Double.parseDouble(this.groupQminField.getText());
        // The station coordinates are not taken from the form. They are fixed at 0; the float
        // literal 0f widens exactly to 0.0.
        double stationX = 0f;
        double stationY = 0f;
        double maxRadius = Double.parseDouble(this.maxRadiusField.getText());
        double limiteError = Double.parseDouble(this.limiteErrorField.getText());
        // Fixed at 10.0 rather than read from a field. 10f is exactly representable, so widening
        // to double changes nothing.
        double bei = 10f;
        // The method code is 1-based: index 0 gives 1 and index 1 gives 2. A JComboBox with no
        // selection returns -1, which would give 0.
        int method = this.methodCb.getSelectedIndex() + 1;
        int loopNum = Integer.parseInt(this.loopNumField.getText());
        // debug is always passed as true from this form.
        boolean debug = true;
        // One InputArgs is built per click and the same object is handed to every pass of the loop
        // below. Anything DataProcess changes inside it would carry into later passes.
        InputArgs inputArgs = new InputArgs(oldWellFile,
                newWellFile, oldGroupFile, wellLimite, groupQmax,
                groupQmin, stationX, stationY, maxRadius, limiteError,
                bei, method, debug, outportFile);
        // setText replaces the whole log, so output from earlier clicks is cleared before the
        // parameter line for this run is written.
        this.logTa.setText("输入参数：" + inputArgs.toString() + "\n");
        // Passes are counted from 0. A loop count of 3 logs passes 0, 1 and 2. A count of 0 or
        // below runs nothing, and the log then holds only the parameter line.
        for (int i = 0; i < loopNum; i++) {
            this.logTa.append("第" + i + "次运算开始：" + "\n");
            try {
                // A new DataProcess is built for every pass, so no processor state carries over
                // between passes except through the shared InputArgs and whatever files it writes.
                IDataProcess process = new DataProcess(inputArgs);
                process.process();
            } catch (IOException e) {
                // An IOException from either building or running the processor is printed through
                // the redirected standard error into the log. The loop then goes on, so the end
                // line below is still appended and the next pass still runs.
                e.printStackTrace();
            }
            this.logTa.append("第" + i + "次运算结束。" + "\n");
        }
    }//GEN-LAST:event_processBtActionPerformed

    /**
     * Empties every text field, including all four path fields. The method selection, the shared
     * currentPath and the log contents are left as they were.
     */
    private void resetBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resetBtActionPerformed
        this.oldWellFileField.setText("");
        this.oldGroupFileField.setText("");
        this.outportFileField.setText("");
        this.wellLimiteField.setText("");
        this.groupQmaxField.setText("");
        this.groupQminField.setText("");
        this.maxRadiusField.setText("");
        this.limiteErrorField.setText("");
        this.loopNumField.setText("");
        this.newWellFileField.setText("");
    }//GEN-LAST:event_resetBtActionPerformed

    private void newWellFileFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newWellFileFieldActionPerformed
        // Forwards to newWellBtActionPerformed, so the field and the button share one chooser
        // flow.
        this.newWellBt.doClick();
    }//GEN-LAST:event_newWellFileFieldActionPerformed

    /**
     * Same flow as the existing-well chooser: the field's path first, then currentPath, then the
     * default folder. An approved file updates currentPath and stores a forward-slash path in the
     * new-well field.
     */
    private void newWellBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newWellBtActionPerformed
        JFileChooser chooser = this.newWellFileField.getText().length() == 0
                ? (this.currentPath.length() == 0 ? new JFileChooser() : new JFileChooser(this.currentPath))
                : new JFileChooser(this.newWellFileField.getText());
        int returnVal = chooser.showOpenDialog(this.attrPanel);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Also changes where the other three choosers open next, since they all read
            // currentPath.
            this.currentPath = chooser.getSelectedFile().getParent() + "\\";
            String path = chooser.getSelectedFile().getParent() + "\\" + chooser.getSelectedFile().getName();
            path = path.replaceAll("\\\\", "/");
            this.newWellFileField.setText(path);
        }
    }//GEN-LAST:event_newWellBtActionPerformed

    private void oldGroupFileFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oldGroupFileFieldActionPerformed
        // Forwards to oldGroupBtActionPerformed so both paths share one chooser flow.
        this.oldGroupBt.doClick();
    }//GEN-LAST:event_oldGroupFileFieldActionPerformed

    /**
     * Same selection rules as the other file choosers. An approved file sets both currentPath and
     * the group field, and cancel changes nothing.
     */
    private void oldGroupBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oldGroupBtActionPerformed
        JFileChooser chooser = this.oldGroupFileField.getText().length() == 0
                ? (this.currentPath.length() == 0 ? new JFileChooser() : new JFileChooser(this.currentPath))
                : new JFileChooser(this.oldGroupFileField.getText());
        int returnVal = chooser.showOpenDialog(this.attrPanel);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            this.currentPath = chooser.getSelectedFile().getParent() + "\\";
            String path = chooser.getSelectedFile().getParent() + "\\" + chooser.getSelectedFile().getName();
            path = path.replaceAll("\\\\", "/");
            this.oldGroupFileField.setText(path);
        }
    }//GEN-LAST:event_oldGroupBtActionPerformed

    private void outportFileFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_outportFileFieldActionPerformed
        // Forwards to outportFileBtActionPerformed so both paths share one chooser flow.
        this.outportFileBt.doClick();
    }//GEN-LAST:event_outportFileFieldActionPerformed

    /**
     * Unlike the other three choosers, this one selects a folder, and the stored path names that
     * folder itself with a trailing separator.
     */
    private void outportFileBtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_outportFileBtActionPerformed
        JFileChooser chooser = this.outportFileField.getText().length() == 0
                ? (this.currentPath.length() == 0 ? new JFileChooser() : new JFileChooser(this.currentPath))
                : new JFileChooser(this.outportFileField.getText());
        // Only folders can be chosen, so getSelectedFile below returns the output folder itself.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(attrPanel);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // currentPath points into the chosen folder rather than at its parent. Parent "D:\out"
            // with name "run1" gives "D:\out\run1\", so the next dialog opens inside run1.
            this.currentPath = chooser.getSelectedFile().getParent() + "\\" + chooser.getSelectedFile().getName() + "\\";
            // Built the same way as currentPath and then changed to forward slashes:
            // "D:/out/run1/". The trailing slash stays in the field and is passed to InputArgs as
            // the output path.
            String path = chooser.getSelectedFile().getParent() + "\\" + chooser.getSelectedFile().getName() + "\\";
            path = path.replaceAll("\\\\", "/");
            this.outportFileField.setText(path);
        }
    }//GEN-LAST:event_outportFileBtActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Looks for an installed look-and-feel named Nimbus and applies the first match. If
            // none is found the loop ends without a change and the default stays. This runs before
            // any component is created, so every component picks up the chosen look.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A failure to load or apply the look-and-feel is only logged at SEVERE. main
            // continues and the window still opens with the default look.
            java.util.logging.Logger.getLogger(WellMainJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(WellMainJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(WellMainJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(WellMainJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the AWT event dispatch thread, where Swing components must be built and
            // shown.
            public void run() {
                JFrame frame = new WellMainJFrame();
                // Centers the frame on the screen. The frame already has its size from pack in the
                // constructor, so the centering uses the real dimensions.
                frame.setLocationRelativeTo(null);
                // Repeats the exit-on-close setting that initComponents already applied.
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.setVisible(true);
            }
        });
    }
    /**
     * Shared by the four chooser handlers: the folder the next dialog opens in when its own field
     * is empty. It is empty until the first approved selection, and afterwards always ends with a
     * backslash.
     */
    private String currentPath = "";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel attrPanel;
    private javax.swing.JTextField groupQmaxField;
    private javax.swing.JLabel groupQmaxLb;
    private javax.swing.JTextField groupQminField;
    private javax.swing.JLabel groupQminLb;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField limiteErrorField;
    private javax.swing.JLabel limiteErrorLb;
    private javax.swing.JPanel logPanel;
    /**
     * Target of the redirected System.out and System.err as well as the compute handler's direct
     * writes.
     */
    private javax.swing.JTextArea logTa;
    /**
     * Read with Integer.parseInt as the number of processing passes.
     */
    private javax.swing.JTextField loopNumField;
    private javax.swing.JLabel loopNumLb;
    private javax.swing.JTextField maxRadiusField;
    private javax.swing.JLabel maxRadiusLb;
    /**
     * The selected index, not the item text, decides the method code sent to InputArgs.
     */
    private javax.swing.JComboBox methodCb;
    private javax.swing.JLabel methodLb;
    private javax.swing.JButton newWellBt;
    private javax.swing.JTextField newWellFileField;
    private javax.swing.JLabel newWellLb;
    private javax.swing.JButton oldGroupBt;
    private javax.swing.JTextField oldGroupFileField;
    private javax.swing.JLabel oldGroupLb;
    private javax.swing.JButton oldWellFileBt;
    private javax.swing.JTextField oldWellFileField;
    private javax.swing.JLabel oldWellLb;
    private javax.swing.JButton outportFileBt;
    private javax.swing.JTextField outportFileField;
    private javax.swing.JLabel outportFileLb;
    private javax.swing.JButton processBt;
    private javax.swing.JButton resetBt;
    private javax.swing.JTextField wellLimiteField;
    private javax.swing.JLabel wellLimiteLb;
    // End of variables declaration//GEN-END:variables
}
