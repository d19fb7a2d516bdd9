/*
 * Fills a Word template with inspection data and saves the result as .docx and HTML. The filled
 * data covers the contract, contractor, dates, indicator values, signer images, names and
 * organizations. A marked group of paragraphs, with its photo table, is repeated once per check
 * result. generateFiles runs every step in a fixed order. fixRun comes first so that each {{...}}
 * placeholder sits in one text node, because the helpers only match inside single CTText nodes.
 * The signature, name and organization passes each carry a counter through body paragraphs and
 * then tables, and group expansion repeats until no unexpanded group is left. getSigners
 * separately lists which signature placeholders a template contains.
 */
package com.belderex.technicalsupervision.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.MASK
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.SignObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.fragments.regulations.OnShowError

import fr.opensagres.poi.xwpf.converter.core.FileImageExtractor
import fr.opensagres.poi.xwpf.converter.core.FileURIResolver
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLConverter
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLOptions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Calendar

import kotlin.random.Random

import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import org.apache.poi.xwpf.usermodel.XWPFRun
import org.apache.poi.xwpf.usermodel.XWPFTable
import org.apache.poi.xwpf.usermodel.XWPFTableRow
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDrawing
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVMerge
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge

/**
 * Marker texts written into the document during group expansion. START goes before each expanded
 * group, END after each copy and END_BLOCK after the last copy. Later scans skip the
 * START..END_BLOCK span, replaceTextInParagraphForCheck moves to the next result at each END, and
 * clearTag strips all three before saving.
 */
val START = "{{#START}}"
val END = "{{#END}}"
val END_BLOCK = "{{#END_BLOCK}}"

/**
 * Returns the output path without an extension, or "" when the template file is missing. The
 * caller then finds title.docx, title.html and a title folder holding the extracted HTML images.
 */
fun generateFiles(
    checkResult: ArrayList<Pair<CheckResult, List<PhotoCheck>>>,
    bind: BindingObjectSystem,
    contractor: String?,
    path: String,
    startDate: Calendar?,
    deadlineDate: Calendar?,
    type: RegulationDocumentType,
    system: String,
    onShowError: OnShowError?,
    signers: ArrayList<SignObject>,
    indicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>? = null
): String {


    // A missing template is reported through onShowError, and no document is created.
    val file = File(path)
    if (!file.exists()) {
        onShowError?.onShowText("нет файла шаблона")
        return ""
    }

    onShowError?.onShowText("открываем шаблон")
    // открываем шаблон word
    val fis = FileInputStream(file)
    // The whole template is loaded into memory, and every later step edits this one document
    // object until it is written out.
    var document = XWPFDocument(fis)

    // cоздаем параграф для добавления в конец
    var par: XWPFParagraph?
    val cursor = document.lastParagraph.ctp.newCursor()
    cursor.toLastChild()
    // insertNewParagraph returns null when the cursor is not at a place where a body paragraph may
    // go; createParagraph then appends at the end of the body instead.
    par = document.insertNewParagraph(cursor)
    if (par == null) {
        par = document.createParagraph()
    }
    par.createRun().addCarriageReturn()
    onShowError?.onShowText("шаблон открылся")

    // обрабатываем в тексте все правила
    for (p in document.paragraphs) {
        // This must run before any replacement. The replacement helpers look inside single text
        // nodes, and addSignBitmap, replaceSign and replaceOrg compare a node's whole text with a
        // mask. A placeholder that Word split across runs would otherwise never match.
        fixRun(p)
    }
    //работаем с таблицами в шаблоне для проверок
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                // Empty cells get one paragraph with one run, so the later loops over cell
                // paragraphs and runs always find something to work on.
                if (c.paragraphs.isEmpty()) {
                    val np = c.addParagraph()
                    np.createRun()
                }

                for (paragraph in c.paragraphs) {
                    fixRun(paragraph)
                }
            }
        }
    }

    // Замена текста в документе
    for (p in document.paragraphs) {
        // Body paragraphs get the header masks. Dates are formatted with "." as the separator, and
        // a null date becomes empty. With null indicators an empty list is passed, so indicator
        // masks stay as they are and DEADLINE in ACT_OF_CITY documents prints " - ".
        replaceTextInParagraph(
            p,
            "${bind.dogovor}",
            contractor,
            startDate?.timeInMillis?.longToDateWithoutTime(".") ?: "",
            deadlineDate?.timeInMillis?.longToDateWithoutTime(".") ?: "",
            indicators ?: arrayListOf(),
            docType = type
        )
    }
    // добавляем табоицу для принимающего заказчика инстанции
    if (signers.filter { it.type == MASK.OTHER_SIGNATURE }.size > 1) {
        signers.filter { it.type == MASK.OTHER_SIGNATURE }.forEachIndexed { index, signObject ->
            var oneTable = false
            if (index != 0) {
                for (p in document.paragraphs) {
                    if (p.paragraphText.contains(MASK.TableTwo.title)) {
                        val cursorTwo = p.ctp.newCursor()
                        val tableTwo = document.insertNewTbl(cursorTwo)
                        for (tb in document.tables) {
                            if (tb.text.contains(MASK.OTHER_SIGNATURE.title) && !oneTable) {
                                copyTable(tb, tableTwo)
                                commitTableRows(tableTwo)
                                oneTable = true
                            }
                        }
                    }
                }
            }
        }
    }

    // добавляем подписи, если есть
    // в тексте
    var countOtherSign = 0
    for (p in document.paragraphs) {
        countOtherSign = addSignBitmap(p, signers, countOtherSign, checkResult, 400)
    }
    // в таблице
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                if (c.paragraphs.isEmpty()) {
                    val np = c.addParagraph()
                    np.createRun()
                }
                for (paragraph in c.paragraphs) {
                    if (paragraph.runs.isEmpty()) {
                        paragraph.createRun()
                    }
                    // добавляем подпись в таблицу
                    val width = c.ctTc.tcPr.tcW.w.toInt() * 670
                    countOtherSign = addSignBitmap(paragraph, signers, countOtherSign, checkResult, width)
                }
            }
        }
    }

    // добавляем фио подписей в текст
    var signCount = 0
    for (p in document.paragraphs) {
        signCount = replaceSign(p, signers, signCount)
    }
    // добавляем фио подписи в таблице
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                for (p in c.paragraphs) {
                    signCount = replaceSign(p, signers, signCount)
                }
            }
        }
    }

    // добавляем компанию в текст
    var orgCount = 0
    for (p in document.paragraphs) {
        orgCount = replaceOrg(p, signers, orgCount)
    }
    // добавляем компанию подписи в таблице
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                for (p in c.paragraphs) {
                    orgCount = replaceOrg(p, signers, orgCount)
                }
            }
        }
    }

    // Замена текста в документе
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                for (p in c.paragraphs) {
                    replaceTextInParagraph(
                        p,
                        "${bind.dogovor}",
                        contractor,
                        startDate?.timeInMillis?.longToDateWithoutTime(".") ?: "",
                        deadlineDate?.timeInMillis?.longToDateWithoutTime(".") ?: "",
                        indicators ?: arrayListOf(),
                        docType = type
                    )
                }

            }
        }
    }


    // добавляем все таблицы
    if(checkResult.isNotEmpty()){
    var recurs = true
    // Each pass expands at most one group and then stops scanning, because the paragraph list has
    // changed. Passes repeat until one finds no unexpanded group (tagFinal stays true), and only
    // that last pass fills the check texts and photo tables.
    do {
        var searchTable = false
        var searchIndicator = false
        var tagFinal = true
        val listText = arrayListOf<XWPFParagraph>()
        for (i in 0 until document.paragraphs.size) {
            val p = document.paragraphs[i]
            // Everything from a START paragraph to the next END_BLOCK paragraph was expanded in an
            // earlier pass. Skipping it lets this pass reach the next unexpanded group.
            if (p.text.contains(START))
                searchTable = true
            if (p.text.contains(END_BLOCK))
                searchTable = false
            if (searchTable) {
                continue
            }
            if (p.text.contains(MASK.GROUP_START.title)) {
                // Only the first GROUP_START met in this pass opens a group. START is inserted at
                // that paragraph's cursor, which places it just before GROUP_START, and this marks
                // the group as handled for later passes.
                if (!searchIndicator) {
                    searchIndicator = true
                    tagFinal = false
                    val cursor = p.ctp.newCursor()
                    val newParagraph = document.insertNewParagraph(cursor)
                    newParagraph.createRun().setText(START)
                }
            } else if (p.text.contains(MASK.GROUP_END.title)) {
                // A GROUP_END while a group is open closes it; listText then holds the paragraphs
                // between the two group markers.
                if (searchIndicator) {
                    // если нашли закрытие, то добавляем все параграфы из массива
                    checkResult.forEachIndexed { index, _ ->
                        if(index!=0) {
                            listText.forEach { paragraph: XWPFParagraph ->
                                val cursorNew = p.ctp.newCursor()
                                val clonedParagraph = document.insertNewParagraph(cursorNew)
                                cloneParagraph(clonedParagraph, paragraph)
                                // если нашли таблицу при переносе параграфа, то вставляем сразу таблицу
                                if (clonedParagraph.text.contains(MASK.Table.title)) {
                                    val cursorTable = clonedParagraph.ctp.newCursor()
                                    val newTable = document.insertNewTbl(cursorTable)
                                    var ifNewTable = false
                                    for (tb in document.tables) {
                                        if (!ifNewTable && tb.text.contains(MASK.MESSAGE_PHOTO.title)) {
                                            copyTable(tb, newTable)
                                            commitTableRows(newTable)
                                            ifNewTable = true
                                        }
                                    }
                                }
                            }
                        }
                        val cursorNew = p.ctp.newCursor()
                        val clonedParagraph = document.insertNewParagraph(cursorNew)
                        clonedParagraph.createRun().setText(END)
                    }
                    val cursorNew = p.ctp.newCursor()
                    val clonedParagraph = document.insertNewParagraph(cursorNew)
                    clonedParagraph.createRun().setText(END_BLOCK)
                    listText.clear()
                    // The index-based loop cannot continue over a paragraph list that was just
                    // changed, so the next pass rescans from the start.
                    break
                }
            } else {
                // Paragraphs between GROUP_START and GROUP_END are collected for cloning; the
                // marker paragraphs themselves are not.
                if (!searchTable && searchIndicator) {
                    listText.add(p)
                }
            }
        }
        //  меняем все текст на текст для проверок
        if (tagFinal) {
            // i moves on each time a paragraph reaches an END node, so the text between
            // consecutive ENDs gets consecutive results. After the last result it wraps to 0, so
            // each group block starts again at result 0. Paragraphs before the first group are
            // filled from result 0.
            onShowError?.onShowText("поменяли текст")
            var i = 0
            for (p in document.paragraphs) {
                if (replaceTextInParagraphForCheck(p, checkResult[i].first))
                    i++
                if (i == checkResult.size) {
                    i = 0
                }
            }
        }

        // The n-th MESSAGE_PHOTO table belongs to checkResult n. This assumes the photo tables
        // appear in the same order as the expanded groups. After the last result the index wraps
        // to 0 for the next group block, as for the check texts.
        var countTable = 0
        // вставляем необходимые строки в таблицы
        if (tagFinal) {

            // Each table with MESSAGE_PHOTO in any cell gets copies of row 0 until it has one row
            // per photo of its result. For example, four photos add three copies at positions 1 to
            // 3, while zero or one photo adds none.
            for (tb in document.tables) {
                var todo = false
                for (row in tb.rows) {
                    for (c in row.tableCells) {
                        if (c.text.contains(MASK.MESSAGE_PHOTO.title))
                            todo = true
                    }
                }
                if (todo) {
                    for (i in 1 until checkResult[countTable].second.size) {
                        val sourceTableRow = tb.getRow(0)
                        insertNewTableRow(sourceTableRow, i)
                    }
                    commitTableRows(tb)
                    countTable = (countTable + 1) % checkResult.size
                }
            }

            onShowError?.onShowText("работа с таблицей")
            // count repeats the pairing of countTable: this second walk visits the same tables in
            // the same order, so table n again uses result n modulo the result count.
            var count = 0
            for (tb in document.tables) {
                var todo = false
                for (row in tb.rows) {
                    for (c in row.tableCells) {
                        if (c.text.contains(MASK.MESSAGE_PHOTO.title))
                            todo = true
                    }
                }
                if (todo) {
                    for ((an, row) in tb.rows.withIndex()) {
                        for (c in row.tableCells) {
                            val width = c.ctTc.tcPr.tcW.w.toInt() * 670

                            if (c.paragraphs.isEmpty()) {
                                val newParagraph = c.addParagraph()
                                newParagraph.createRun()
                            }

                            for (paragraph in c.paragraphs) {
                                // Row an shows photo an through the entrance, flat, floor and date
                                // masks. Rows without a photo, such as row 0 of a result with no
                                // photos, keep their masks for clearTag.
                                if (an < checkResult[count].second.size) {
                                    replaceTextInParagraphForPhoto(
                                        paragraph,
                                        checkResult[count].second[an]
                                    )
                                }

                                // The check comment goes only into row 0. In the later rows the
                                // MESSAGE_TEXT cell's text is set to empty.
                                if (paragraph.text.contains(MASK.MESSAGE_TEXT.title)) {
                                    if (an == 0) {
                                        replaceTextInParagraphForCheck(paragraph, checkResult[count].first)
                                    } else {
                                        c.setText("")
                                    }
                                }

                                // добавляем бимапу в таблицу фото
                                if (an < checkResult[count].second.size) {

                                    if (paragraph.text.contains(MASK.MESSAGE_PHOTO.title)) {
                                        val photo = checkResult[count].second[an]
                                        // The local path is preferred, with fullUrl as the
                                        // fallback. addImageToTable returns without adding
                                        // anything when the string is empty or BitmapFactory
                                        // cannot decode it.
                                        val uriFile = if (photo.path.isNotNullOrEmpty()) photo.path!! else photo.fullUrl
                                        addImageToTable(
                                            uriFile,
                                            paragraph,
                                            width,
                                            count
                                        )
                                    }

                                }
                            }
                        }

                    }

                    (0 until tb.rows.first().tableCells.size).forEach { col ->
                        if (tb.rows.first().getCell(col).text.contains(MASK.MESSAGE_TEXT.title)) {
                            mergeCellVertically(tb, col)
                        }
                    }
                    commitTableRows(tb)
                    // Advances in step with countTable, wrapping after the last result.
                    count = (count + 1) % checkResult.size
                }
            }
        }
        recurs = !tagFinal
    } while (recurs)
    }

    // Body paragraphs lose their marker and structural mask texts before the table passes below.
    onShowError?.onShowText("удаление ненужного")
    // удаляет служебные метки
    for (p in document.paragraphs) {
        clearTag(p)
    }

    // удаляет таблицу "подпись ИНСТАНЦИИ" если нет такой инстанции

    //удаляем таблицу принимающий заказчик если его нет в предписании

    var num: Int? = null
    for (tb in document.tables.withIndex()) {
        outer@for (row in tb.value.rows) {
            for (c in row.tableCells) {
                for (p in c.paragraphs) {
                    if (p != null) {
                        if (p.paragraphText.contains(MASK.OTHER_SIGNATURE.title) && signers.filter { it.type == MASK.OTHER_SIGNATURE }.isEmpty()) {
                            num = tb.index
                            break@outer
                        }
                    }
                }
            }
        }
    }

    if (num != null) {
        deleteOneTable(document, num)
    }

    // удаления ключевые точки {{#
    for (tb in document.tables) {
        for (row in tb.rows) {
            for (c in row.tableCells) {
                for (p in c.paragraphs) {
                    if(p!=null) {
                        clearTag(p)
                    }
                }
            }
        }
        commitTableRows(tb)
    }

    // сохранение
    val date = Calendar.getInstance()
    // The name is FILE_PATH.path/<n> <date> <dogovor> <system>, and the loop stops at the first n
    // whose .docx file does not exist yet.
    var count = 0
    var title = "${FILE_PATH.path}/$count ${date.timeInMillis.longToDateWithoutTime(".")} ${bind.dogovor} $system"
    while (File("$title.docx").exists()) {
        title = "${FILE_PATH.path}/${count} ${date.timeInMillis.longToDateWithoutTime(".")} ${bind.dogovor} $system"
        count++
    }

    onShowError?.onShowText("старт сохранения файла $title")

    // записываем в файл
    try {
        // An IncompatibleClassChangeError while writing leads to one retry into the same file; an
        // error on the retry propagates to the caller.
        document.write(FileOutputStream(File("$title.docx")))
        document.close()
    } catch (e: IncompatibleClassChangeError) {
        onShowError?.onShowText("ошибка, делаем второй раз")
        document.write(FileOutputStream(File("$title.docx")))
        document.close()
    }
    onShowError?.onShowText("сохранили файл")


    // open word
    val fis2 = FileInputStream("$title.docx")
    // The saved file is reopened and converted, so the HTML reflects exactly what was written to
    // disk.
    document = XWPFDocument(fis2)

    ConvertWordToHtml(document, title, "$title.html")
    document.close()

    // convert to ByteArray
    val wordReader = FileInputStream("$title.html").bufferedReader()

    val wordText = wordReader.use{ it.readText() }
    File("$title.html").writeBytes(wordText.toByteArray(Charset.defaultCharset()))
    onShowError?.onShowText("конвертнули в хтмл")
    return title
}

/**
 * Tests every MASK value against every text node of every run. Most masks are found by substring,
 * while INDICATOR_ID and STAGE_INDICATOR_ID titles are also used as regex patterns. Because all
 * masks are tried in turn on the same node, a later mask can match text that an earlier mask
 * produced.
 */
fun replaceTextInParagraph(
    paragraph: XWPFParagraph,
    dogovor: String,
    contractor: String?,
    dateStart: String,
    deadline: String,
    indicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>,
    docType: RegulationDocumentType
) {
    // Read once per paragraph; the object title and district title for ADRESS and DISTR come from
    // here.
    val preferences = PreferencesProvider.invoke()
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            for (mask in MASK.values()) {

                if (textRun.stringValue?.contains(mask.title) == true
                    || (mask == MASK.INDICATOR_ID && Regex(MASK.INDICATOR_ID.title).containsMatchIn(textRun.stringValue ?: ""))
                    || (mask == MASK.STAGE_INDICATOR_ID && Regex(MASK.STAGE_INDICATOR_ID.title).containsMatchIn(textRun.stringValue ?: ""))
                ) {

                    textRun.stringValue = when (mask.title) {
                        MASK.INDICATOR_ID.title -> {
                            // The id is made by joining every digit in the node, so a node whose
                            // digits are 4 then 2 gives 42. A node with no digits, or with too
                            // many digits for an Int, makes toInt throw NumberFormatException.
                            val templateIndicatorId = textRun.stringValue!!.filter { it.isDigit() }.toInt()
                            val indicator = indicators.find { it.second.id == templateIndicatorId }
                            indicator?.let {
                                // For checkbox units, a fact of exactly 100 gives "ДА" and
                                // anything else "НЕТ"; the two answers swap when the node contains
                                // "Invert". The whole node text is replaced, not only the mask.
                                if (it.second.unit.isCheckBox()) {
                                    if(textRun.stringValue!!.contains("Invert")){
                                        if (it.first.fact == 100f) {
                                            textRun.stringValue!!.replace(textRun.stringValue!!, "НЕТ")
                                        } else {
                                            textRun.stringValue!!.replace(textRun.stringValue!!, "ДА")
                                        }
                                    }else{
                                        if (it.first.fact == 100f) {
                                           textRun.stringValue!!.replace(textRun.stringValue!!, "ДА")
                                        } else {
                                            textRun.stringValue!!.replace(textRun.stringValue!!, "НЕТ")
                                        }

                                    }

                                } else {
                                    // Numeric facts print without a trailing ".0": 75.0 becomes
                                    // "75" and 12.5 stays "12.5", while a null fact prints "НЕТ".
                                    // An id with no matching indicator leaves the node unchanged.
                                    textRun.stringValue!!.replace(
                                        textRun.stringValue!!,
                                        it.first.fact?.toString()?.replace(Regex("\\.0+\$"), "") ?: "НЕТ"
                                    )
                                }
                            } ?: textRun.stringValue
                        }
                    // The lookup uses the IndicatorStage id (third). The value and unit still come
                    // from the plan (first) and the indicator (second).
                    MASK.STAGE_INDICATOR_ID.title -> {
                        val templateIndicatorId = textRun.stringValue!!.filter { it.isDigit() }.toInt()
                        val indicator = indicators.find { it.third.id == templateIndicatorId }
                        indicator?.let {
                            if (it.second.unit.isCheckBox()) {
                                if(textRun.stringValue!!.contains("Invert")){
                                    if (it.first.fact == 100f) {
                                        textRun.stringValue!!.replace(textRun.stringValue!!, "НЕТ")
                                    } else {
                                        textRun.stringValue!!.replace(textRun.stringValue!!, "ДА")
                                    }
                                }else{
                                    if (it.first.fact == 100f) {
                                        textRun.stringValue!!.replace(textRun.stringValue!!, "ДА")
                                    } else {
                                        textRun.stringValue!!.replace(textRun.stringValue!!, "НЕТ")
                                    }

                                }

                            } else {
                                textRun.stringValue!!.replace(
                                    textRun.stringValue!!,
                                    it.first.fact?.toString()?.replace(Regex("\\.0+\$"), "") ?: "НЕТ"
                                )
                            }
                        } ?: textRun.stringValue
                    }
                    MASK.ADRESS.title -> {
                        textRun.stringValue!!.replace(MASK.ADRESS.title, preferences.value.object_?.title ?: "")
                    }
                    // Without a current user or title, the text node's value is set to null.
                    MASK.USER.title -> {
                        val user = preferences.value.currentUser
                        val fio = user?.title
                        if (user != null && fio != null) {
                            textRun.stringValue!!.replace(MASK.USER.title, fio)
                        } else {
                            null
                        }
                    }
                    MASK.DOGOVOR.title -> {
                        textRun.stringValue!!.replace(MASK.DOGOVOR.title, dogovor)
                    }
                    MASK.CONTRACTOR.title -> {
                        textRun.stringValue!!.replace(MASK.CONTRACTOR.title, contractor ?: "")
                    }
                    MASK.DATE_ACT.title -> {
                        textRun.stringValue!!.replace(MASK.DATE_ACT.title, dateStart)
                    }
                    MASK.DEADLINE.title -> {
                        // In ACT_OF_CITY documents the deadline date is shown only if some
                        // indicator is unmet, meaning a checkbox with fact 0 or any indicator with
                        // a null fact. For example, all checkboxes at 100 with every numeric fact
                        // set prints " - ". Other document types always print the date.
                        if(docType == RegulationDocumentType.ACT_OF_CITY){
                            val correct = indicators.filter {
                                (it.first.fact == 0f && it.second.unit.isCheckBox()) || (it.first.fact == null)
                            }
                            if (correct.isNotEmpty()) {
                                textRun.stringValue!!.replace(MASK.DEADLINE.title, deadline)
                            } else {
                                textRun.stringValue!!.replace(MASK.DEADLINE.title, " - ")
                            }
                        } else {
                            textRun.stringValue!!.replace(MASK.DEADLINE.title, deadline)
                        }


                    }
                    MASK.DISTR.title -> {
                        textRun.stringValue!!.replace(MASK.DISTR.title, preferences.value.object_?.districtTitle ?: "")
                    }
                    else -> {
                        textRun.stringValue
                    }
                }
                }

            }
        }
    }
}

/**
 * A node matches only when its whole text equals a signature mask. It is then emptied and the
 * picture is appended as a new run at the end of the paragraph. The updated counter is returned so
 * the caller can carry it into the next paragraph.
 */
fun addSignBitmap(
    paragraph: XWPFParagraph,
    signers: ArrayList<SignObject>,
    otherSigners: Int,
    checkResult: ArrayList<Pair<CheckResult, List<PhotoCheck>>>,
    width: Int,
): Int {
    var count = otherSigners
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            if (textRun.stringValue == MASK.ITN_SIGNATURE.title) {
                textRun.stringValue =
                    textRun.stringValue!!.replace(MASK.ITN_SIGNATURE.title, "")
                // signers must contain an ITN_SIGNATURE signer whenever the template has this
                // mask; otherwise first throws NoSuchElementException. The same rule applies to
                // CONTR_SIGNATURE below.
                addImageSign(signers.first { it.type == MASK.ITN_SIGNATURE }.sign, paragraph, width)
            }
            if (textRun.stringValue == MASK.CONTR_SIGNATURE.title) {
                textRun.stringValue =
                    textRun.stringValue!!.replace(MASK.CONTR_SIGNATURE.title, "")
                addImageSign(signers.first { it.type == MASK.CONTR_SIGNATURE }.sign, paragraph, width)
            }
            if (textRun.stringValue == MASK.OTHER_SIGNATURE.title) {
                // With no other signers the mask is left in place for the table deletion in
                // generateFiles. Otherwise count must stay below the number of other signers, or
                // the index throws IndexOutOfBoundsException.
                if(signers.filter { it.type == MASK.OTHER_SIGNATURE }.isNotEmpty()){
                    textRun.stringValue =
                        textRun.stringValue!!.replace(MASK.OTHER_SIGNATURE.title, "")
                    addImageSign(signers.filter { it.type == MASK.OTHER_SIGNATURE }[count].sign, paragraph, width)
                    count += 1
                }
            }
        }
    }
    return count
}

/**
 * Works like addSignBitmap but writes the signer's fio, with null becoming "". Nodes must equal
 * the name mask exactly, and the OTHER counter advances once per filled placeholder.
 */
fun replaceSign(
    paragraph: XWPFParagraph,
    signers: ArrayList<SignObject>,
    otherSigners: Int
): Int {
    var count = otherSigners
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            if (textRun.stringValue == MASK.ITN_SIGNATURE_NAME.title) {
                textRun.stringValue =
                    textRun.stringValue!!.replace(MASK.ITN_SIGNATURE_NAME.title, signers.first { it.type == MASK.ITN_SIGNATURE}.fio?:"")
            }
            if (textRun.stringValue == MASK.CONTR_SIGNATURE_NAME.title) {
                textRun.stringValue =
                    textRun.stringValue!!.replace(MASK.CONTR_SIGNATURE_NAME.title, signers.first { it.type == MASK.CONTR_SIGNATURE}.fio?:"")
            }
            if (textRun.stringValue == MASK.OTHER_SIGNATURE_NAME.title) {
                if(signers.filter { it.type == MASK.OTHER_SIGNATURE }.isNotEmpty()) {
                    textRun.stringValue =
                        textRun.stringValue!!.replace(MASK.OTHER_SIGNATURE_NAME.title, signers.filter{ it.type == MASK.OTHER_SIGNATURE}[count].fio?:"")
                    count += 1
                }
            }
        }
    }
    return count
}


/**
 * Organizations are taken only from OTHER_SIGNATURE signers, paired by the same counter order; a
 * null organization becomes "".
 */
fun replaceOrg(
    paragraph: XWPFParagraph,
    signers: ArrayList<SignObject>,
    otherSigners: Int
): Int {
    var count = otherSigners
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            if (textRun.stringValue == MASK.ORG_SIGNATURE.title) {
                if(signers.filter { it.type == MASK.OTHER_SIGNATURE }.isNotEmpty()) {
                    textRun.stringValue = textRun.stringValue!!.replace(
                        MASK.ORG_SIGNATURE.title,
                        signers.filter { it.type == MASK.OTHER_SIGNATURE }[count].organization ?: ""
                    )
                    count += 1
                }
            }
        }
    }
    return count
}


/**
 * Returns true at the first node whose text equals END, leaving the rest of that paragraph
 * untouched. Otherwise it replaces MESSAGE_TITLE and MESSAGE_TEXT with the result's title and
 * comment (null becomes "") and returns false. generateFiles uses true to move on to the next
 * result.
 */
fun replaceTextInParagraphForCheck(
    paragraph: XWPFParagraph,
    checkResult: CheckResult
): Boolean {
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            if (textRun.stringValue?.equals(END) == true) {
                return true
            }

            for (mask in MASK.values()) {
                if (textRun.stringValue?.contains(mask.title) == true) {
                    textRun.stringValue = when (mask.title) {
                        MASK.MESSAGE_TITLE.title -> {
                            textRun.stringValue!!.replace(MASK.MESSAGE_TITLE.title, checkResult.title ?: "")
                        }
                        MASK.MESSAGE_TEXT.title -> {
                            textRun.stringValue!!.replace(MASK.MESSAGE_TEXT.title, checkResult.comment ?: "")
                        }
                        else -> {
                             textRun.stringValue
                        }
                    }
                }
            }
        }
    }
    return false
}


/**
 * Entrance, flat and floor values of 0 print as "-", and the creation time prints through
 * longToDate.
 */
fun replaceTextInParagraphForPhoto(
    paragraph: XWPFParagraph,
    photo: PhotoCheck
) {
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            for (mask in MASK.values()) {
                if (textRun.stringValue?.contains(mask.title) == true) {
                    textRun.stringValue = when (mask.title) {
                        MASK.ENTRANCE_PHOTO.title -> {
                            textRun.stringValue!!.replace(MASK.ENTRANCE_PHOTO.title,if(photo.entrance == 0) "-" else photo.entrance.toString()
                            )
                        }
                        MASK.FLAT_PHOTO.title -> {
                            textRun.stringValue!!.replace(MASK.FLAT_PHOTO.title,if(photo.fkrFlat == 0) "-" else photo.fkrFlat.toString())
                        }
                        MASK.FLOOR_PHOTO.title -> {
                            textRun.stringValue!!.replace(MASK.FLOOR_PHOTO.title,if(photo.floor == 0) "-" else  photo.floor.toString())

                        }
                        MASK.DATE_PHOTO.title -> {
                            textRun.stringValue!!.replace(MASK.DATE_PHOTO.title, photo.created.timeInMillis.longToDate())
                        }
                        else -> {
                            textRun.stringValue
                        }
                    }
                }
            }
        }
    }
}


/**
 * Builds a floating anchor from a picture's first inline element, copying its graphic and extent.
 * The anchor sits at zero offset relative to the column and paragraph and uses top-and-bottom
 * wrapping. behind sets behindDoc. The caller must place the anchor into the drawing and remove
 * the inline, as addImageToTable and addImageSign do.
 */
fun getAnchorWithGraphic(drawing: CTDrawing, drawingDescr: String, behind: Boolean): CTAnchor {
    val graphicalobject = drawing.getInlineArray(0).graphic
    val width = drawing.getInlineArray(0).extent.cx
    val height = drawing.getInlineArray(0).extent.cy

    val anchorXML = "<wp:anchor xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\" "
        .plus("simplePos=\"0\" relativeHeight=\"251666432\" behindDoc=\"" + (if (behind) 1 else 0) + "\" locked=\"0\" layoutInCell=\"1\" allowOverlap=\"1\">")
        .plus("<wp:simplePos x=\"0\" y=\"0\"/>")
        .plus("<wp:positionH relativeFrom=\"column\"><wp:posOffset>0</wp:posOffset></wp:positionH>")
        .plus("<wp:positionV relativeFrom=\"paragraph\"><wp:posOffset>0</wp:posOffset></wp:positionV>")
        .plus("<wp:extent cx=\"" + width + "\" cy=\"" + height + "\"/>")
        .plus("<wp:effectExtent l=\"0\" t=\"0\" r=\"0\" b=\"0\"/>")
        .plus("<wp:wrapTopAndBottom />")
        .plus("<wp:docPr id=\"1\" name=\"Drawing 0\" descr=\"" + drawingDescr + "\"/>")
        .plus("<wp:cNvGraphicFramePr/>")
        .plus("</wp:anchor>")
    val drawing = CTDrawing.Factory.parse(anchorXML)
    val anchor = drawing.getAnchorArray(0)
    anchor.setGraphic(graphicalobject)
    return anchor
}

/**
 * Returns early for a null or empty path or an undecodable file. inSampleSize 2 halves each
 * decoded dimension, which lowers memory use without changing the output size, since only the
 * aspect ratio is used. A 4000×3000 photo gives a ratio of 0.75, so a colWidth of 1,340,000 gives
 * a height of 1,005,000 EMU.
 */
fun addImageToTable(file: String?, paragraph: XWPFParagraph, colWidth: Int, index: Int) {
    if(file.isNullOrEmpty()) return
    val fileImg = File(file)
    val options = BitmapFactory.Options().apply {
        this.inSampleSize = 2
    }

    val bitmap = BitmapFactory.decodeFile(
        file, options
    ) ?: return

    val width = bitmap.width
    val height = bitmap.height
    val temp = height.toFloat() / width.toFloat()
    val newHeight = colWidth * temp

    val outStream = ByteArrayOutputStream()
    val b = bitmap.rotateImage(fileImg)
    b.compress(Bitmap.CompressFormat.JPEG, 100, outStream)

    val `is`: InputStream = ByteArrayInputStream(outStream.toByteArray())

    // The picture run is added only when the path names an existing file.
    if (fileImg.exists()) {
        val nameRandom = Random(Calendar.getInstance().timeInMillis).nextInt().toString().plus(".jpg")
        paragraph.alignment = ParagraphAlignment.LEFT
        val run = paragraph.createRun()
        run.addPicture(
            `is`,
            XWPFDocument.PICTURE_TYPE_JPEG,
            nameRandom,
            colWidth,
            newHeight.toInt()
        )
        `is`.close()
        val drawing = run.ctr.getDrawingArray(0)

        Uri.parse(file)
        // The random picture name also becomes the anchor's description.
        val anchor = getAnchorWithGraphic(drawing, nameRandom, true)
        drawing.setAnchorArray(arrayOf(anchor))
        drawing.removeInline(0)
    }
}

/**
 * Same sizing and anchoring as addImageToTable, but the bitmap comes in directly, is stored as PNG
 * and is added without a file check.
 */
fun addImageSign(bitmap: Bitmap, paragraph: XWPFParagraph, colWidth: Int) {
    val width = bitmap.width
    val height = bitmap.height
    val temp = height.toFloat() / width.toFloat()
    val newHeight = colWidth * temp

    val outStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
    val `is`: InputStream = ByteArrayInputStream(outStream.toByteArray())

    paragraph.alignment = ParagraphAlignment.LEFT
    val run = paragraph.createRun()
    val nameRandom = Random(Calendar.getInstance().timeInMillis).nextInt().toString() + ".png"
    run.addPicture(
        `is`,
        XWPFDocument.PICTURE_TYPE_PNG,
        nameRandom,
        colWidth,
        newHeight.toInt()
    )
    `is`.close()
    val drawing = run.ctr.getDrawingArray(0)

    val anchor = getAnchorWithGraphic(drawing, nameRandom, true)
    drawing.setAnchorArray(arrayOf(anchor))
    drawing.removeInline(0)
}

/**
 * Every row must have a cell at col, since getCell returns null otherwise and the loop fails. Row
 * 0 starts the merge, and every later row continues it.
 */
fun mergeCellVertically(table: XWPFTable, col: Int) {
    (table.rows.indices).forEach { rowIndex ->
        val cell = table.getRow(rowIndex).getCell(col)
        val vmerge: CTVMerge = CTVMerge.Factory.newInstance()
        if (rowIndex == 0) {
            // First cell
            vmerge.`val` = STMerge.RESTART
        } else {
            // Cells which join (merge) the first one lose their paragraphs
            vmerge.`val` = STMerge.CONTINUE
            // A merged-away cell loses its content. It still gets one empty paragraph, because a
            // table cell in a Word document must contain at least one paragraph.
            repeat(cell.paragraphs.size) {
                cell.removeParagraph(0)
            }
            cell.addParagraph()
        }

        // Try getting the TcPr. Not simply setting an new one every time.
        var tcPr = cell.ctTc.tcPr
        if (tcPr == null) tcPr = cell.ctTc.addNewTcPr()

        tcPr.vMerge = vmerge
    }
}


/**
 * Copies the paragraph properties, then appends a clone of each source run. clone is expected to
 * start empty, as a freshly inserted paragraph is.
 */
fun cloneParagraph(clone: XWPFParagraph, source: XWPFParagraph) {
    val pPr =
        if (clone.ctp.isSetPPr) clone.ctp.pPr
        else clone.ctp.addNewPPr()
    pPr.set(source.ctp.pPr)
    for (r in source.runs) {
        val nr: XWPFRun = clone.createRun()
        cloneRun(nr, r)
    }

}

/**
 * Only the run properties and the first text node (getText(0)) are copied. Further text nodes,
 * breaks or pictures in the source run are not.
 */
fun cloneRun(clone: XWPFRun, source: XWPFRun) {
    val rPr =
        if (clone.ctr.isSetRPr) clone.ctr.rPr
        else clone.ctr.addNewRPr()
    rPr.set(source.ctr.rPr)
    clone.setText(source.getText(0))
}


/**
 * START, END and END_BLOCK are removed wherever they appear in a node. Group, table, photo and
 * text masks are removed only when the node's trimmed text equals the mask. For example, a node
 * holding START followed by the GROUP_START mask ends up empty, since START goes first and the
 * remainder then matches exactly. Other masks are left as they are.
 */
fun clearTag(paragraph: XWPFParagraph){
    for (run in paragraph.ctp.rArray) {
        for (textRun in run.tArray) {
            if(textRun != null && textRun.stringValue.isNotNullOrEmpty()) {
                var newRun = textRun.stringValue
                if(newRun?.contains(START) == true){
                    newRun = newRun.replace(START,"")
                }
                if(newRun?.contains(END) == true){
                    newRun = newRun.replace(END,"")
                }
                if(newRun?.contains(END_BLOCK) == true){
                    newRun = newRun.replace(END_BLOCK,"")
                }

                for (mask in MASK.values()) {
                    if (newRun?.trim() == mask.title) {
                        newRun = when (mask.title) {
                            MASK.GROUP_START.title -> {
                                newRun.replace(MASK.GROUP_START.title, "")
                            }
                            MASK.GROUP_END.title -> {
                                newRun.replace(MASK.GROUP_END.title, "")
                            }
                            MASK.Table.title -> {
                                newRun.replace(MASK.Table.title, "")
                            }
                            MASK.MESSAGE_PHOTO.title -> {
                                newRun.replace(MASK.MESSAGE_PHOTO.title, "")
                            }
                            MASK.MESSAGE_TEXT.title -> {
                                newRun.replace(MASK.MESSAGE_TEXT.title, "")
                            }
                            MASK.TableTwo.title -> {
                                newRun.replace(MASK.TableTwo.title, "")
                            }
                            MASK.TableOne.title -> {
                                newRun.replace(MASK.TableOne.title, "")
                            }

                            else -> {
                                newRun
                            }
                        }
                    }
                }
                textRun.stringValue = newRun
            }
        }
    }
}



/**
 * target is a table fresh from insertNewTbl. Its initial row is removed at the end, after all
 * source rows have been appended through createRow. Nested tables inside cells are copied by
 * recursion.
 */
private fun copyTable(source: XWPFTable, target: XWPFTable) {
    target.ctTbl.tblPr = source.ctTbl.tblPr
    target.ctTbl.tblGrid = source.ctTbl.tblGrid
    for (r in source.rows.indices) {
        val targetRow = target.createRow()
        val row = source.rows[r]
        targetRow.ctRow.trPr = row.ctRow.trPr
        for (c in row.tableCells.indices) {
            // newly created row has 1 cell
            val targetCell = if (c == 0) targetRow.getTableCells().get(0) else targetRow.createCell()
            val cell = row.tableCells[c]
            targetCell.ctTc.tcPr = cell.ctTc.tcPr

            // New paragraphs and tables are inserted at this cursor, before the cell's default
            // paragraph, which keeps them in source order. That default paragraph is then the last
            // one and is removed afterwards.
            val cursor =  targetCell.getParagraphArray(0).ctp.newCursor()

            for (p in cell.bodyElements.indices) {
                val elem = cell.bodyElements[p]
                if (elem is XWPFParagraph) {

                    val targetPar = targetCell.insertNewParagraph(cursor)
                    cursor.toNextToken()
                    cloneParagraph(targetPar, elem)

                } else if (elem is XWPFTable) {

                    val targetTable = targetCell.insertNewTbl(cursor);
                    copyTable(elem, targetTable);
                    cursor.toNextToken();
                }
            }
            //newly created cell has one default paragraph we need to remove
            targetCell.removeParagraph(targetCell.paragraphs.size-1);
        }
    }
    target.removeRow(0)
}

/**
 * Writes each row object's CTRow back into the table XML at its list position. This keeps the XML
 * row order matching table.rows after rows are inserted or copied. generateFiles calls it after
 * each such change.
 */
fun commitTableRows(table: XWPFTable) {
    var rowNr = 0
    for (tableRow in table.rows) {
        table.ctTbl.setTrArray(rowNr++, tableRow.ctRow)
    }
}

/**
 * Parsing the row's own XML stream gives an independent copy, so edits to the new row do not reach
 * the source row. The caller commits the table afterwards.
 */
fun insertNewTableRow(sourceTableRow: XWPFTableRow, pos: Int): XWPFTableRow {
    val table = sourceTableRow.getTable()
    val newCTRrow = CTRow.Factory.parse(sourceTableRow.ctRow.newInputStream())
    val tableRow = XWPFTableRow(newCTRrow, table)

    table.addRow(tableRow, pos)

    return tableRow
}


/**
 * Creates a folder named title, with extracted images going to title/images/ and image references
 * resolved against the same folder. FileNotFoundException and IOException are caught and ignored,
 * so a failed conversion leaves no HTML and no message.
 */
fun ConvertWordToHtml(document: XWPFDocument, title: String, path: String) {
    try {

        val options = XHTMLOptions.create();

        val stageFile = File(title);
        stageFile.mkdir();
        val imageDir = "$title/images/"
        val imageFolder = File(imageDir);
        options.setExtractor(FileImageExtractor(imageFolder));
        options.URIResolver(FileURIResolver(imageFolder));

        val out:OutputStream = FileOutputStream(File(path));
        XHTMLConverter.getInstance().convert(document, out, options);
        System.out.println("OutputStream " + out);
    } catch (e: FileNotFoundException) {
    } catch (e: IOException) {
    }
}


/**
 * Maps the table's index among document tables to its body element position and removes that
 * element. Any exception, such as an index out of range, is printed and ignored.
 */
private fun deleteOneTable(document: XWPFDocument, tableIndex:Int) {
    try {

        val k = getBodyElementOfTable(document, tableIndex);
        println("deleting table with bodyElement #$k");
        document.removeBodyElement(k);
    } catch (e: Exception) {
        println("There is no table #$tableIndex in the document.");
    }
}


private fun getBodyElementOfTable(document:XWPFDocument, tableNumberInDocument:Int):Int {
    val tables = document.getTables()
    val theTable = tables[tableNumberInDocument]
    val theTablePos = document.getPosOfTable(theTable);
    return theTablePos;
}


/**
 * Adds one entry per paragraph containing each signature mask, so repeats are kept: two
 * OTHER_SIGNATURE placeholders give two entries. Matching uses contains, while addSignBitmap needs
 * an exact node match. A missing file gives an empty list.
 */
fun getSigners(path:String):ArrayList<MASK> {
    val listSigns = arrayListOf<MASK>()
    val file = File(path)
//open word
    if (!file.exists())
        return listSigns

    val fis = FileInputStream(file)
    val hwpfd = XWPFDocument(fis)
    hwpfd.paragraphs.forEach {
        if (it.paragraphText.contains(MASK.ITN_SIGNATURE.title)) listSigns.add(MASK.ITN_SIGNATURE)
        if (it.paragraphText.contains(MASK.CONTR_SIGNATURE.title)) listSigns.add(MASK.CONTR_SIGNATURE)
        if (it.paragraphText.contains(MASK.OTHER_SIGNATURE.title)) listSigns.add(MASK.OTHER_SIGNATURE)
    }
    for (tb in hwpfd.tables) {
        for (row in tb.rows) {
            for (cell in row.tableCells) {
                for (paragraph in cell.paragraphs) {
                    if (paragraph.paragraphText.contains(MASK.ITN_SIGNATURE.title)) listSigns.add(MASK.ITN_SIGNATURE)
                    if (paragraph.paragraphText.contains(MASK.CONTR_SIGNATURE.title)) listSigns.add(MASK.CONTR_SIGNATURE)
                    if (paragraph.paragraphText.contains(MASK.OTHER_SIGNATURE.title)) listSigns.add(MASK.OTHER_SIGNATURE)
                }
            }
        }
    }
    hwpfd.close()
    fis.close()

    return listSigns
}

// собирает метку {{...}}, разбитую на несколько run, в первый из них и очищает остальные
fun fixRun(paragraph: XWPFParagraph) {
    // Trace: text nodes "{{#DOG", "OV", "OR}}" in runs 0 to 2. Run 0 opens (it has "{{" and no
    // "}}"), run 1 is appended and run 2 closes. Run 0 then holds the full placeholder and runs 1
    // and 2 are emptied. Nodes containing both "{{" and "}}" are already whole and are skipped.
    var fulltext = ""
    var firs = 0
    if (paragraph.paragraphText.contains("{{")) {
        var el = false
        for (q in 0 until paragraph.ctp.getRArray().size) {
            for (w in 0 until paragraph.ctp.getRArray()[q].getTArray().size) {
                if (paragraph.ctp.getRArray()[q].getTArray()[w].stringValue.contains("{{")) {
                    if (paragraph.ctp.getRArray()[q].getTArray()[w].stringValue.contains("}}")) {
                        continue
                    } else {
                        fulltext += paragraph.ctp.getRArray()[q].getTArray()[w].stringValue
                        el = true
                        firs = q
                    }
                } else {
                    if (paragraph.ctp.getRArray()[q].getTArray()[w].stringValue.contains("}}")) {
                        fulltext += paragraph.ctp.getRArray()[q].getTArray()[w].stringValue
                        // The joined text goes into the first text node of the opening run, so
                        // that run's formatting is kept. Only the first text node of each
                        // following run up to the closing one is emptied.
                        paragraph.ctp.getRArray()[firs].getTArray()[0].stringValue = fulltext
                        paragraph.ctp.getRArray()[firs].getTArray()[0].stringValue.replace(
                            "{{{{",
                            "{{"
                        )
                        fulltext = ""
                        val last = q
                        for (i in firs + 1..last) {
                            paragraph.ctp.getRArray()[i].getTArray()[0].stringValue = ""
                        }
                        firs = 0
                        el = false
                    } else {
                        if (el) {
                            fulltext += paragraph.ctp.getRArray()[q].getTArray()[w].stringValue
                        }
                    }
                }
            }
        }
    }
}
