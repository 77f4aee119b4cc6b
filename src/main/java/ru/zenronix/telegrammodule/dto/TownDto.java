/*
 * Town record built through the generated builder, since Lombok's builder constructor is
 * package-private; setters allow later edits.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class TownDto {
    private Long id;
    private String name;
    private String district;
    private String attr;
    private String note;
    private String provinceName;
    private String countryName;
    private Integer tg;
}
