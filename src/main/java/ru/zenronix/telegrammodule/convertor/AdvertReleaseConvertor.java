/*
 * Converts an AdvertReleases list of date-times to and from one text column as a JPA attribute
 * converter. Writing wraps the items in fixed start and end markers joined by a quoted separator.
 * Reading strips every quote, parenthesis and brace, splits what is left on commas and parses each
 * piece as a LocalDateTime. A null or empty list is written as null, and null or blank text is
 * read back as null.
 */
package ru.zenronix.telegrammodule.convertor;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeConverter;

import ru.zenronix.telegrammodule.entity.AdvertReleases;

public class AdvertReleaseConvertor implements AttributeConverter<AdvertReleases, String> {
    private static final String SEPARATOR = "\"\",\"\"";
    private static final String START_WITH = "(\"{\"\"";
    private static final String END_WITH = "\"\"}\")";
    private static final String COMMA = ",";
    /**
     * This character class removes all the markup added by START_WITH, END_WITH and SEPARATOR; the
     * separator's comma survives, so the values come back comma-separated.
     */
    private static final String REPLACE_PATTERN = "[\"({})]";
    @Override
    public String convertToDatabaseColumn(AdvertReleases attribute) {
        if(attribute != null && !attribute.getList().isEmpty()){
            StringBuilder sb = new StringBuilder();
            sb.append(START_WITH);
            for(int i = 0; i < attribute.getList().size(); i++){
                sb.append(attribute.getList().get(i));
                // The separator goes only between items, so a one-item list gets just the start
                // and end markers.
                if(i < (attribute.getList().size() - 1))
                    sb.append(SEPARATOR);
            }
            sb.append(END_WITH);
            return sb.toString();
        }
        return null;
    }

    @Override
    public AdvertReleases convertToEntityAttribute(String dbData) {
        // Stripping runs before the emptiness check, so text made only of markup reads as null
        // rather than an empty list.
        if(dbData != null)
            dbData = dbData.replaceAll(REPLACE_PATTERN, "");
        if(dbData != null && !dbData.isEmpty()){
            String[] releasesArray = dbData.split(COMMA);
            AdvertReleases advertReleases = new AdvertReleases();
            List<LocalDateTime> list = new ArrayList<>();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            DateTimeFormatter formatterNoSeconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            for(int i = 0; i < releasesArray.length; i++){

                LocalDateTime dateTime = null;
                try {

                    // The seconds pattern is tried first; a 19-character value with a space parses
                    // here directly.
                    dateTime = LocalDateTime.parse(releasesArray[i], formatter);
                } catch (Exception e) {
                    // values written by LocalDateTime.toString() use 'T' between date and time
                    releasesArray[i] = releasesArray[i].replace("T", " ");
                    // toString() leaves the seconds out when they are zero, so the pattern goes by
                    // length; a value matching neither pattern throws out of this method.
                    dateTime = LocalDateTime.parse(releasesArray[i], releasesArray[i].length() > 16 ? formatter : formatterNoSeconds);
                }
                list.add(dateTime);
            }
            advertReleases.setList(list);
            return advertReleases;
        }
        return null;
    }
}
