/*
 * Builds a multi-sheet .xls report with Apache POI HSSF, covering flats by entrance and floor, and
 * writes it to a file path. writeIntoExcel first fills the top-level CellStyle variables for the
 * new workbook. fillRoomsSheet, fillSystemsSheet and fillEmptyCells read those globals instead of
 * taking styles as parameters, so they must run after it. It then adds an all-rooms sheet and one
 * sheet per room title, then an all-systems sheet, one for system types 10 and 8 together, and one
 * per other system. Each fill function gives every entrance a block of rows and every flat order a
 * group of columns, top floor first, then sizes columns with setWidth.
 */
package com.belderex.technicalsupervision.ext

import android.content.Context
import android.text.TextUtils
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.COLOR
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.STATUS
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import java.io.FileOutputStream
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.util.CellRangeAddress
import org.apache.poi.ss.util.WorkbookUtil

// Sorts floor numbers in descending order; floors with the same number are ordered by their letter suffix
val floorComparator: Comparator<String?> = Comparator<String?> { o1, o2 ->
    if (TextUtils.isDigitsOnly(o1!!.trim()) && TextUtils.isDigitsOnly(o2!!.trim())) {
        val number1 = o1.trim().toInt()
        val number2 = o2.trim().toInt()
        number2 - number1
    } else {
        // Every digit is kept and a minus sign only in first place, so "-1" becomes -1 and "3a"
        // becomes 3; a string with no digits counts as 0.
        val number1 = o1.trim().filterIndexed { index, c -> c.isDigit() || (c == '-' && index == 0) }.toIntOrNull() ?: 0
        val number2 = o2!!.trim().filterIndexed { index, c -> c.isDigit() || (c == '-' && index == 0) }.toIntOrNull() ?: 0

        // When the numbers are equal, the letters alone decide, also in reverse: for "3a" and "3b"
        // the result is "b".compareTo("a") > 0, so "3b" sorts before "3a".
        if (number1 == number2) {
            val char1 = o1.trim().filter { it.isLetter() }
            val char2 = o2.trim().filter { it.isLetter() }
            char2.compareTo(char1)
        } else {
            // Mixed labels such as "-1" and "2" give 2 - (-1) = 3, so "-1" is placed after "2".
            number2 - number1
        }
    }


}

/**
 * Shared styles for the workbook being built. writeIntoExcel reassigns every one of them on each
 * call and the fill functions read them, so they are null until the first export and belong to the
 * most recent workbook. The dark green, yellow and red variants color the flat number on systems
 * sheets.
 */
var greenCellStyle: CellStyle? = null
var redCellStyle: CellStyle? = null
var darkRedCellStyle: CellStyle? = null
var darkGreenCellStyle: CellStyle? = null
var yellowCellStyle: CellStyle? = null
var darkYellowCellStyle: CellStyle? = null
var blueCellStyle: CellStyle? = null
var darkBlueCellStyle: CellStyle? = null
/**
 * Bordered and centered but with no fill. It is used for headers, labels, text values and the "x"
 * placeholders.
 */
var nonColorCellStyle: CellStyle? = null
var whiteCellStyle: CellStyle? = null

/**
 * Returns a sheet name not yet present in the book. The name first passes through POI's
 * createSafeSheetName, which replaces characters Excel forbids and limits it to 31 characters.
 * While that name is taken, " (1)", " (2)" and so on are appended.
 */
private fun uniqueSheetName(book: Workbook, name: String?): String {
    val base = WorkbookUtil.createSafeSheetName(name)
    var candidate = base
    var n = 1
    while (book.getSheetIndex(candidate) >= 0) {
        val suffix = " ($n)"
        // The base is cut so the result stays within 31 characters: a 31-character base with
        // suffix " (1)" keeps 27 characters plus the 4-character suffix. A "Kitchen" sheet that
        // already exists gives "Kitchen (1)".
        candidate = base.take(31 - suffix.length) + suffix
        n++
    }
    return candidate
}

/**
 * Creates the workbook, adds the sheets in a fixed order and writes it to the path in file.
 * listRooms gathers the rooms of every flat only to learn which room titles exist; each fill call
 * still gets the full flats list.
 */
fun writeIntoExcel(
    file: String?, flats: ArrayList<ResultFlat>, systems: ArrayList<SystemObject>,
    indicatorRoomType: ArrayList<IndicatorRoomType>, contractor: BaseShortObject
) {
    // The delegate supplies the Context used for the fixed sheet names, while the fill functions
    // use the imported context.
    val context: Context by ContextProvider()
    val book: Workbook = HSSFWorkbook()

    val listRooms = ArrayList<Room>()
    flats.forEach {
        listRooms.addAll(it.rooms)
    }



    // Styles must exist before any fill call, because every cell the fill functions write takes
    // one of these globals. A CellStyle belongs to the workbook that created it, so they are
    // rebuilt for each new book.
    darkGreenCellStyle = createCellStyle(book, COLOR.GREEN, true)

    greenCellStyle = createCellStyle(book, COLOR.GREEN, false)

    redCellStyle = createCellStyle(book, COLOR.RED, false)
    darkRedCellStyle = createCellStyle(book, COLOR.RED, true)

    yellowCellStyle = createCellStyle(book, COLOR.YELLOW, false)
    darkYellowCellStyle = createCellStyle(book, COLOR.YELLOW, true)

    blueCellStyle = createCellStyle(book, COLOR.BLUE, false)
    darkBlueCellStyle = createCellStyle(book, COLOR.BLUE, true)

    whiteCellStyle = createCellStyle(book, COLOR.WHITE, false)

    nonColorCellStyle = createCellStyle(book, COLOR.NONE, false)

    // The list is sorted by roomTypeId, then title, before grouping, and groupBy keeps first-seen
    // order. Per-room sheets therefore follow the lowest room type of each title: "Kitchen" with
    // type 1 and "Bath" with type 2 give Kitchen, then Bath. Only the keys are used.
    val rooms =listRooms.sortedWith(compareBy({it.roomTypeId},{it.title})).groupBy { it.title }

    val sheetAllRooms = book.createSheet(context.getString(R.string.all_rooms))
    // With roomFilter false, this sheet counts rooms and indicators of all titles.
    fillRoomsSheet(book, flats, sheetAllRooms, systems, indicatorRoomType, false, contractor)

    rooms.keys.forEach {
        // The room title is kept with the sheet, and fillRoomsSheet matches rooms and indicators
        // against that title rather than the sheet name the workbook accepts.
        val sheet = book.createSheet(uniqueSheetName(book, it))
        fillRoomsSheet(book, flats, sheet, systems, indicatorRoomType,true, contractor, it)
    }

    val sheetAllSystems = book.createSheet(context.getString(R.string.all_systems))
    fillSystemsSheet(book, flats, sheetAllSystems, systems, indicatorRoomType, false, contractor)

    val sheetAllHvsGvsSystems = book.createSheet(context.getString(R.string.hvs_gvs))

    // System types 10 and 8 share one sheet. Every other system gets its own sheet below, so it
    // appears both on the all-systems sheet and on its own.
    val gvsHvsSystems = systems.filter { it.systemType == 10 || it.systemType == 8 }
    fillSystemsSheet(book, flats, sheetAllHvsGvsSystems, ArrayList(gvsHvsSystems), indicatorRoomType, false, contractor)

    val hvsSgvsSystems = systems.filter { it.systemType != 10 && it.systemType != 8 }
    hvsSgvsSystems.forEach {
        // Sheets are named by abbreviation, and uniqueSheetName keeps two systems with the same
        // abbr from clashing. Passing a one-item list makes the status on that sheet depend on
        // this system alone.
        val sheet = book.createSheet(uniqueSheetName(book, it.abbr))
        fillSystemsSheet(book, flats, sheet, arrayListOf(it), indicatorRoomType, false, contractor)
    }
    val fileOut = FileOutputStream(file)
    // The workbook is serialized only here, after every sheet is filled; close() then releases the
    // book.
    book.write(fileOut)

    book.close()
}

/**
 * Every style gets thin borders on all four sides and centered text. For BLUE, GREEN, RED and
 * YELLOW, isDark picks the darker of two indexed colors, with a solid fill. WHITE ignores isDark
 * and gets a solid white fill, and NONE has no fill. Each call adds a new style to the workbook,
 * which is why writeIntoExcel stores the results in the globals.
 */
fun createCellStyle(workbook: Workbook, color: COLOR, isDark: Boolean): CellStyle {
    var style = workbook.createCellStyle()
    style.setBorderBottom(BorderStyle.THIN)
    style.setBorderTop(BorderStyle.THIN)
    style.setBorderRight(BorderStyle.THIN)
    when (color) {
        COLOR.BLUE -> {
            // The if/else only sets the foreground color on the same object and returns it, so
            // style still refers to the style created above.
            style =
                if (isDark) {
                    style.setFillForegroundColor(IndexedColors.BLUE.getIndex())
                    style
                } else {
                    style.setFillForegroundColor(IndexedColors.LIGHT_BLUE.getIndex())
                    style
                }
            // Without the solid foreground pattern, the foreground color set above would not show.
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        }
        COLOR.GREEN -> {
            style =
                if (isDark) {
                    style.setFillForegroundColor(IndexedColors.GREEN.getIndex())
                    style
                } else {
                    style.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex())
                    style
                }
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        }
        COLOR.RED ->{
            style =
                if (isDark) {
                    style.setFillForegroundColor(IndexedColors.DARK_RED.getIndex())
                    style
                } else {
                    style.setFillForegroundColor(IndexedColors.RED.getIndex())
                    style
                }
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        }
        COLOR.YELLOW -> {
            style =
                if (isDark) {
                    style.setFillForegroundColor(IndexedColors.DARK_YELLOW.getIndex())
                    style
                } else {
                    style.setFillForegroundColor(IndexedColors.LIGHT_YELLOW.getIndex())
                    style
                }
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        }

        COLOR.NONE -> {}
        COLOR.WHITE ->{
            style.setFillForegroundColor(IndexedColors.WHITE.getIndex())
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        }

    }
    style.setBorderLeft(BorderStyle.THIN)

    style.setAlignment(HorizontalAlignment.CENTER)
    return style
}

/**
 * Writes "x" into every column from startColumn to endColumn inclusive, with the plain style. For
 * example, block index 1 on a rooms sheet gives columns 11 to 19. It fills order positions that
 * have no matching flat or whose flat falls outside the contractor match.
 */
fun fillEmptyCells(workbook: Workbook, row: Row, startColumn: Int, endColumn: Int){
    for (c in  startColumn..endColumn){
        val emptyCel = row.createCell(c)

        emptyCel.setCellValue("x")
        emptyCel.setCellStyle(nonColorCellStyle)
    }

}
/**
 * Each entrance gets a block of rows, and each flat position (order) gets 10 columns: floor, flat
 * number, system columns starting at offset 2 and indicator columns starting at offset 7. When
 * roomFilter is true, only rooms and indicators whose title matches roomTitle count.
 */
fun fillRoomsSheet (
    book: Workbook, flats: ArrayList<ResultFlat>,
    sheet: Sheet, systems: ArrayList<SystemObject>, indicatorRoomType: ArrayList<IndicatorRoomType>,
    roomFilter: Boolean,
    contractor: BaseShortObject, roomTitle: String? = sheet.sheetName) {
    // Entrances are sorted by number, ascending. A flat without an entrance number gives a null
    // key, which fails at it!! once it is compared.
    val groupedEntrance = flats.groupBy { it.entrance?.number }.toSortedMap(compareBy<Int?> {it!!})
    var rowNumber = 0
    var matrixLength = 0

    groupedEntrance.forEach { entrance ->
        val orderMatrix = ArrayList<Int>()
        // Order columns run from the lowest to the highest order in this entrance, skipping 0, so
        // gaps still get a column: orders 1, 2 and 4 give [1, 2, 3, 4], and -1 and 1 give [-1, 1].
        // Every flat needs a non-null order, or the !! throws.
        val maxOrder = entrance.value.maxByOrNull { it.order!! }!!.order
        val minOrder = entrance.value.minByOrNull { it.order!! }!!.order
        for (i in minOrder!!..maxOrder!!) {
                if (i!=0) orderMatrix.add(i)
        }

        // matrixLength keeps the widest entrance, so the closing width loop covers every column
        // group used on the sheet.
        if (orderMatrix.size > matrixLength) {
            matrixLength = orderMatrix.size
        }

        // Empty spacer row that opens the entrance block. Layout of the first entrance: row 0 is
        // the spacer, rows 1 and 2 are headers, and floor rows start at 3. With two floors, the
        // next entrance starts at row 6.
        sheet.createRow(rowNumber)
        // Floors follow floorComparator, so the highest floor is the first data row.
        val groupedByFloor = entrance.value.groupBy { it.floor?.number }.toSortedMap(floorComparator)
        var columnNumber = 0
        rowNumber++
        var firstRowInEntrance = true
        groupedByFloor.forEach { floor ->
            val rowFloor = sheet.createRow(rowNumber)
            val rowSystems = sheet.createRow(rowNumber + 1)
            // Only the first floor moves rowNumber past the two header rows. For later floors the
            // header rows are created but never written, and rowItem is created at the same index
            // as rowFloor, replacing it.
            if (firstRowInEntrance) {
                rowNumber += 2
            }

            val rowItem = sheet.createRow(rowNumber)
            // Each order gets a 10-column group: offset 0 is the floor, 1 the flat number, 2
            // onward the system abbreviations and 7 onward the indicator titles. Block index 2
            // spans columns 20 to 29.
            orderMatrix.forEachIndexed { index, order ->
                val totalColumn = 10
                if (firstRowInEntrance) {
                    // The floor heading is merged down over both header rows. The entrance label
                    // is merged across offsets 1 to 9 of the first header row.
                    val floorCell = rowFloor.createCell(totalColumn * index)
                    floorCell.setCellValue(context.getString(R.string.floor))
                    floorCell.setCellStyle(nonColorCellStyle)

                    val merdgedFLoor = CellRangeAddress(
                        rowFloor.rowNum,
                        rowFloor.rowNum + 1, totalColumn * index, totalColumn * index
                    )
                    sheet.addMergedRegion(merdgedFLoor)

                    val entranceText = rowFloor.createCell(totalColumn * index + 1)
                    entranceText.setCellValue("${context.getString(R.string.porch_value_without_points, entrance.key.toString())}")
                    entranceText.setCellStyle(nonColorCellStyle)


                    // Offsets 2 to 9 get styled blank cells so the merged entrance region shows
                    // borders along its whole width.
                    for (c in (totalColumn * index + 2)..(totalColumn * index + 9)) {
                        val cell = rowFloor.createCell(c)
                        cell.setCellStyle(nonColorCellStyle)
                    }

                    val merdgedEntrance = CellRangeAddress(
                        rowFloor.rowNum,
                        rowFloor.rowNum, totalColumn * index + 1, totalColumn * index + 9
                    )
                    sheet.addMergedRegion(merdgedEntrance)


                    val flatTitleCell = rowSystems.createCell((totalColumn * index) + 1)
                    flatTitleCell.setCellValue(context.getString(R.string.flat_number))
                    flatTitleCell.setCellStyle(nonColorCellStyle)

                    // System abbreviations start at offset 2 and indicator titles at offset 7,
                    // matching the data cells written below at the same offsets.
                    systems.forEachIndexed { c, systemFlat ->
                        val systemCell = rowSystems.createCell((totalColumn * index) + 2 + c )

                        systemCell.setCellValue(systemFlat.abbr)
                        systemCell.setCellStyle(nonColorCellStyle)
                    }

                    indicatorRoomType.forEachIndexed { c, indicatorRoomType ->
                        val indicatorCell = rowSystems.createCell(totalColumn * index + 7 + c)

                        indicatorCell.setCellValue(indicatorRoomType.title)
                        indicatorCell.setCellStyle(nonColorCellStyle)
                    }

                }
                // The floor label is repeated in every column group of the row, not only the
                // first.
                val floorText = rowItem.createCell(totalColumn * index)
                floorText.setCellValue(floor.key.toString())
                floorText.setCellStyle(nonColorCellStyle)
                columnNumber++

                val flat = floor.value.firstOrNull { it.order == order }

                // A group is filled only for a flat whose contractorid equals contractor.id, or
                // for any non-null contractorid when contractor.id is null. Otherwise offsets 1 to
                // 9 get "x".
                if (!(flat != null && flat.contractorid != null && (contractor.id == null || flat.contractorid == contractor.id))) {
                    fillEmptyCells(book, rowItem, totalColumn * index+1, totalColumn * index + 9)
                    columnNumber += 10
                } else {
                    val flatCell = rowItem.createCell(totalColumn * index + 1)
                    flatCell.setCellValue(flat.number.toString())

                    // The flat number color is the first match in this chain. With rooms, it is
                    // green if haveSystem() is true and red otherwise. Without rooms, noDecision
                    // is checked before noAccess: each is red when haveNoAccessDoc() is true, else
                    // yellow or blue. So no rooms, both flags true and no document gives yellow.
                    // The last haveNoAccessDoc() branch is reached only for a flat with no rooms
                    // and neither flag.
                    if (!flat.rooms.isNullOrEmpty() && flat.haveSystem()) {
                        flatCell.setCellStyle(greenCellStyle)
                    } else if (!flat.rooms.isNullOrEmpty() && !flat.haveSystem()) {
                        flatCell.setCellStyle(redCellStyle)
                    } else if(flat.rooms.isNullOrEmpty() && flat.noDecision && flat.haveNoAccessDoc()){
                        flatCell.setCellStyle(redCellStyle)
                    }else if (flat.rooms.isNullOrEmpty() && flat.noDecision) {
                        flatCell.setCellStyle(yellowCellStyle)
                    } else if (flat.rooms.isNullOrEmpty() && flat.noAccess && flat.haveNoAccessDoc()) {
                        flatCell.setCellStyle(redCellStyle)
                    } else if (flat.rooms.isNullOrEmpty() && flat.noAccess) {
                        flatCell.setCellStyle(blueCellStyle)
                    } else if (flat.haveNoAccessDoc()) {
                        flatCell.setCellStyle(redCellStyle)
                    }
                    else{
                        flatCell.setCellStyle(nonColorCellStyle)
                    }

                    // A system column shows "-" when none of the flat's room types lists the
                    // system type. Otherwise the cell has no text, only a fill: green if some room
                    // of the flat lists the system in systemsId, and red if none does. On a
                    // per-room sheet, only a room with that title counts.
                    systems.forEachIndexed { c, systemFlat ->
                        val systemCell = rowItem.createCell(
                            totalColumn * index + 2 + c
                        )
                        var isFind = false
                        flat.roomTypes?.forEach {
                            it.systems?.forEach {
                                if (it == systemFlat.systemType) {
                                    isFind = true
                                }
                            }
                        }
                        if (!isFind) {
                            systemCell.setCellValue("-")
                            systemCell.setCellStyle(nonColorCellStyle)
                        } else {
                            // Example: system 3 is expected, with rooms Kitchen [3] and Bath [].
                            // The cell is green on the all-rooms and Kitchen sheets and red on the
                            // Bath sheet.
                            var findSystemInFlat = false
                            flat.rooms.forEach { room ->
                                val integer = room.systemsId?.firstOrNull { it == systemFlat.systemType }
                                if (integer != null){
                                    if (roomFilter){
                                        if (room.title == roomTitle)
                                        findSystemInFlat = true
                                    }
                                    else{
                                        findSystemInFlat = true
                                    }
                                }
                            }
                            systemCell.setCellStyle(if (findSystemInFlat) greenCellStyle else redCellStyle)
                        }
                    }

                    // Sums the values of the flat's indicators with this indicator type id,
                    // limited to roomTitle on a per-room sheet. Each value must be integer text,
                    // since toInt() throws otherwise, and a null value counts as 0. A null list or
                    // a sum of 0 shows "-"; values "2", null and "3" show 5.
                    indicatorRoomType.forEachIndexed { indicatorCount, indicatorsRoomType ->
                        val filterIndicators =
                            flat.indicators?.filter { it.indicatorId == indicatorsRoomType.id }

                        var sum : Int? = null
                        if (roomFilter){
                            sum = filterIndicators?.filter { it.roomTitle == roomTitle }?.sumOf { (it.value ?: "0").toInt() }
                        }else{
                            sum = filterIndicators?.sumOf { (it.value ?: "0").toInt() }
                        }
                        val indicatorsCell =
                            rowItem.createCell(totalColumn * index + 7 + indicatorCount)

                        indicatorsCell.setCellValue(
                            if (sum != null && sum != 0) sum.toString() else "-"
                        )
                        indicatorsCell.setCellStyle(nonColorCellStyle)
                    }
                }
            }
            // From here on the header rows are skipped, and each further floor takes the next
            // single row.
            firstRowInEntrance = false
            rowNumber++
        }
        // This extra increment, plus the spacer row created next, leaves two empty rows between
        // entrance blocks.
        rowNumber++
    }
    // Only offsets 7 to 9 of each group, the indicator columns, are sized from their text; other
    // columns keep the sheet default.
    for (i in 0 until matrixLength) {
        setWidth(sheet, i * 10 + 7)
        setWidth(sheet, i * 10 + 8)
        setWidth(sheet, i * 10 + 9)
    }
}

/**
 * Uses the same entrance, floor and order layout as fillRoomsSheet, with 5 columns per order:
 * floor, flat number, owner, phone and status. The status text and the dark fill of the flat
 * number come from the systems passed in, so each systems sheet reflects only its own system list.
 */
fun fillSystemsSheet(
    book: Workbook, flats: ArrayList<ResultFlat>,
    sheet: Sheet, systems: ArrayList<SystemObject>, indicatorRoomType: ArrayList<IndicatorRoomType>,
    roomFilter: Boolean,
    contractor: BaseShortObject,
) {
    // Sorting and the order range match fillRoomsSheet, with the same need for a non-null entrance
    // number and order.
    val groupedEntrance = flats.groupBy { it.entrance?.number }.toSortedMap(compareBy<Int?> {it!!})
    var rowNumber = 0
    var matrixLength = 0
    groupedEntrance.forEach { entrance ->
        val orderMatrix = ArrayList<Int>()
        val maxOrder = entrance.value.maxByOrNull { it.order!! }!!.order

        val minOrder = entrance.value.minByOrNull { it.order!! }!!.order
        for (i in minOrder!!..maxOrder!!) {
            if (i!=0) orderMatrix.add(i)
        }
        if (orderMatrix.size > matrixLength) {
            matrixLength = orderMatrix.size
        }

        sheet.createRow(rowNumber)
        val groupedByFloor = entrance.value.groupBy { it.floor?.number }.toSortedMap(floorComparator)
        var columnNumber = 0

        rowNumber++
        var firstRowInEntrance = true
        groupedByFloor.forEach { floor ->

            val rowFloor = sheet.createRow(rowNumber)

            val rowSystems = sheet.createRow(rowNumber + 1)

            if (firstRowInEntrance) {
                rowNumber += 2
            }

            val rowItem = sheet.createRow(rowNumber)

            orderMatrix.forEachIndexed { index, order ->

                val totalColumn = 5
                if (firstRowInEntrance) {

                    val floorCell = rowFloor.createCell(totalColumn * index)
                    floorCell.setCellValue(context.getString(R.string.floor))
                    floorCell.setCellStyle(nonColorCellStyle)

                    val merdgedFLoor = CellRangeAddress(
                        rowFloor.rowNum,
                        rowFloor.rowNum + 1, totalColumn * index, totalColumn * index
                    )
                    sheet.addMergedRegion(merdgedFLoor)

                    val entranceText = rowFloor.createCell(totalColumn * index + 1)
                    entranceText.setCellValue("${context.getString(R.string.porch_value_without_points, entrance.key.toString())}")
                    entranceText.setCellStyle(nonColorCellStyle)


                    // Blank styled cells at offsets 2 to 4 sit under the merged entrance label, as
                    // in fillRoomsSheet.
                    for (c in (totalColumn * index + 2)..(totalColumn * index + 4)) {
                        val cell = rowFloor.createCell(c)
                        cell.setCellStyle(nonColorCellStyle)
                    }

                    val merdgedEntrance = CellRangeAddress(
                        rowFloor.rowNum,
                        rowFloor.rowNum, totalColumn * index + 1, totalColumn * index + 4
                    )
                    sheet.addMergedRegion(merdgedEntrance)


                    val flatTitleCell = rowSystems.createCell((totalColumn * index) + 1)
                    flatTitleCell.setCellValue(context.getString(R.string.flat_number))
                    flatTitleCell.setCellStyle(nonColorCellStyle)

                    val ownerTitleCell = rowSystems.createCell((totalColumn * index) + 2)
                    ownerTitleCell.setCellValue(context.getString(R.string.owner))
                    ownerTitleCell.setCellStyle(nonColorCellStyle)

                    val phoneTitleCell = rowSystems.createCell((totalColumn * index) + 3)
                    phoneTitleCell.setCellValue(context.getString(R.string.phone))
                    phoneTitleCell.setCellStyle(nonColorCellStyle)

                    val statusTitleCell = rowSystems.createCell((totalColumn * index) + 4)
                    statusTitleCell.setCellValue(context.getString(R.string.status))
                    statusTitleCell.setCellStyle(nonColorCellStyle)

                }

                val floorText = rowItem.createCell(totalColumn * index)
                floorText.setCellValue(floor.key.toString())
                floorText.setCellStyle(nonColorCellStyle)
                columnNumber++

                val flat = floor.value.firstOrNull { it.order == order }

                // The contractor rule is the same as on the rooms sheets; an unmatched group gets
                // "x" in offsets 1 to 4.
                if (!(flat != null && flat.contractorid != null && (contractor.id == null || flat.contractorid == contractor.id))) {
                    fillEmptyCells(book, rowItem, totalColumn * index+1, totalColumn * index + 4)
                    columnNumber += 4
                }
                else{
                    val flatCell = rowItem.createCell(totalColumn * index + 1)
                    flatCell.setCellStyle(nonColorCellStyle)
                    flatCell.setCellValue(flat.number.toString())
                    var statusCellValue = COLOR.WHITE

                    // The status cell starts with the plain style and gets its text in the
                    // branches below, while the flat number cell carries the color.
                    val statusCell = rowItem.createCell(totalColumn * index + 4)
                    statusCell.setCellStyle(nonColorCellStyle)

                    val listStatus = ArrayList<STATUS>()
                    // Only a flat with rooms and haveSystem() true gets a per-system status. For
                    // each system, the date entry with the greatest modify decides: a finishDate
                    // means COMPLETE, otherwise IN_PROGRESS. With no date entries, the status is
                    // IN_PROGRESS if any room lists the system, else NO_ACCESS.
                    if (flat.rooms != null && flat.rooms.isNotEmpty() && flat.haveSystem()) {
                        systems.forEach {
                            val systemType = it.systemType
                            val filteredList = flat.dates?.filter { it.systemId == systemType }
                            if (filteredList != null && filteredList.isNotEmpty()){
                                val maxDate = filteredList.maxByOrNull { it.modify }
                                if (maxDate?.finishDate != null){
                                    listStatus.add(STATUS.COMPLETE)
                                }
                                else{
                                    listStatus.add(STATUS.IN_PROGRESS)
                                }
                            }
                            else{
                                var isFind = false
                                flat?.rooms?.forEach { room ->
                                    val integer = room.systemsId?.firstOrNull { it == systemType }
                                    if (integer != null){
                                        isFind = true
                                    }
                                }
                                if (isFind){
                                    listStatus.add(STATUS.IN_PROGRESS)
                                }
                                else{
                                    listStatus.add(STATUS.NO_ACCESS)
                                }
                            }
                        }

                        // Any COMPLETE with no IN_PROGRESS gives complete, any IN_PROGRESS gives
                        // in progress, and anything else gives no access. So [COMPLETE, NO_ACCESS]
                        // is complete and [COMPLETE, IN_PROGRESS] is in progress. An empty systems
                        // list leaves listStatus empty, which gives no access.
                        if (listStatus.contains(STATUS.COMPLETE) && listStatus.contains(STATUS.IN_PROGRESS).not()){
                            statusCell.setCellValue(context.getString(R.string.access_work_complete))
                            flatCell.setCellStyle(darkGreenCellStyle)
                        }
                        else if (listStatus.contains(STATUS.IN_PROGRESS)){
                            statusCell.setCellValue(context.getString(R.string.access_work_in_progress))
                            flatCell.setCellStyle(darkYellowCellStyle)
                        }
                        else{
                            flatCell.setCellStyle(darkRedCellStyle)
                            statusCell.setCellValue(context.getString(R.string.no_access_capitalize))
                        }
                    } else if (flat.rooms != null && flat.rooms.isNotEmpty() && !flat.haveSystem()) {
                        flatCell.setCellStyle(darkRedCellStyle)
                        statusCell.setCellValue(context.getString(R.string.no_access_capitalize))
                    } else if (flat.rooms.isNullOrEmpty() && flat.noDecision) {
                        flatCell.setCellStyle(darkRedCellStyle)
                        statusCell.setCellValue(context.getString(R.string.no_access_capitalize))
                    } else if (flat.rooms.isNullOrEmpty() && flat.noAccess) {
                        flatCell.setCellStyle(darkRedCellStyle)
                        statusCell.setCellValue(context.getString(R.string.no_access_capitalize))
                    } else {
                        flatCell.setCellStyle(darkRedCellStyle)
                        statusCell.setCellValue(context.getString(R.string.no_access_capitalize))
                    }

                    // Owner and phone are written exactly as stored on the flat.
                    val ownerCell = rowItem.createCell(totalColumn * index + 2)
                    ownerCell.setCellValue(flat.owner)
                    ownerCell.setCellStyle(nonColorCellStyle)

                    val phoneCell = rowItem.createCell(totalColumn * index + 3)
                    phoneCell.setCellValue(flat.phones)
                    phoneCell.setCellStyle(nonColorCellStyle)

                }
            }
            firstRowInEntrance = false
            rowNumber++
        }
        rowNumber++
    }
    // Widths are set for the owner, phone and status columns of each group, offsets 2 to 4.
    for (i in 0 until matrixLength) {
        setWidth(sheet, i * 5 + 2)
        setWidth(sheet, i * 5 + 3)
        setWidth(sheet, i * 5 + 4)

    }


}

/**
 * Sets one column's width from the longest string found in that column: ((length × 0.44) + 2.24) ×
 * 500, in POI's units of 1/256 of a character width. A 10-character value gives (4.4 + 2.24) × 500
 * = 3320, about 13 characters. It reads stringCellValue, so it expects text cells. If no checked
 * row has a cell in the column, the width is set to 0.
 */
fun setWidth(sheet: Sheet, columnNumber: Int){
    var startWidth = 0

    for (rowIndex in 0 until sheet.lastRowNum) {
        if (sheet.getRow(rowIndex) != null && sheet.getRow(rowIndex).getCell(
                columnNumber
            ) != null
        ) {
            val cellLength =
                (((sheet.getRow(rowIndex).getCell(columnNumber).stringCellValue.length * 0.44) + 2.24) * 500)
            // cellLength is a Double and is truncated to Int only when it beats the current
            // maximum.
            if (startWidth < cellLength)
                startWidth = cellLength.toInt()
        }
    }
    sheet.setColumnWidth(
        columnNumber,
        startWidth
    )
}
