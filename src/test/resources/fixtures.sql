-- Reference data of a small office, laid anew before each test
truncate operators, msg_call, msg_serial, msg_message, msg_state, msg_telex, msg_chunk, bill_charge_detail,
    msg_advert, msg_advice, msg_xfer_content, msg_xfer_log, msg_address, msg_dest_address, msg_dest, ref_dest_rubric,
    voc_encoding, msg_template, bill_pay_phone, bill_price, bill_service_kind, bill_service, bill_svckind, bill_tarif,
    bill_tlgkind, voc_unit, voc_tlgprio, ref_location_place, ref_location, ref_town, ref_province, ref_country,
    voc_regions, voc_fgabonent, voc_receive, ref_fgplace, ref_copy_dest, ref_clientcategory cascade;

insert into operators (operator_id, login, password, role_id, created) values
    (1, 'admin', 'admin', '00000000-0000-0000-0000-000000000001', now()),
    (2, 'oper', 'oper', '00000000-0000-0000-0000-000000000002', now());

insert into voc_unit (unit_id, name) values (1, 'слово');
insert into bill_tarif (tarif_id, name, profit, nds, unit_id, msgtype_id, created, opened, subtract_nds) values
    (1, 'Внутренняя', 0, 20, 1, 1, now(), now(), 0),
    (2, 'Зарубежная', 0, 20, 1, 3, now(), now(), 0),
    (3, 'Областная', 0, 20, 1, 1, now(), now(), 0);
insert into bill_price (price_id, tarif_id, const, mult, extra, charge, by_release, min_msg, max_msg, min_units,
                        max_units, created, opened, billing_code) values
    (1, 1, 10, 2.5, 0, 0, 0, 0, 999, 0, 999, now(), now(), 77);
insert into bill_svckind (svckind_id, tarif_id, name, p1, p2, p3, start_label, end_label, f_second, f_serve, required,
                          f_needrequest, f_needtg, f_notification, f_printcopy, created) values
    (1, 1, 'Обычная', 'П', null, null, null, null, 0, 0, 1, 0, 0, 0, 0, now()),
    (2, 1, 'Уведомление', 'У', 'В', ' ', ' уведомление ', 'срочно', 0, 1, 1, 0, 0, 0, 0, now()),
    (3, 1, 'Копия', 'К', null, null, 'копия', 'конец', 1, 1, 0, 0, 0, 0, 0, now());
insert into bill_service (service_id, name, tarif_id, created) values
    (1, 'Простая', 1, now()),
    (2, 'С вручением', 1, now());
update bill_tarif set def_service_id = 1 where tarif_id = 1;
insert into bill_service_kind (service_id, svckind_id) values (1, 1), (2, 2), (2, 3);
insert into voc_tlgprio (tlgprio_id, mark, note, prio) values
    (1, 'П', 'Простая', 3),
    (2, 'К', 'Копия', 2),
    (3, 'УВ', 'Уведомление', 1);

insert into ref_country (country_id, name, created) values
    (1, 'РОССИЯ', now()),
    (2, 'КАЗАХСТАН', now()),
    (3, 'ГРУЗИЯ', now());
insert into ref_province (province_id, country_id, name, time_diff, created) values
    (10, 1, 'МОСКОВСКАЯ ОБЛ', 0, now()),
    (20, 2, 'АЛМАТИНСКАЯ ОБЛ', 3, now()),
    (30, 1, 'ТВЕРСКАЯ ОБЛ', 0, now()),
    (40, 3, 'ТБИЛИСИ', 1, now());
insert into ref_town (town_id, province_id, name, region, attr, has_telex, telex_hi, created, changed, closed) values
    (100, 10, 'ПОДОЛЬСК', 'ПОДОЛЬСКИЙ', null, 1, '123', now(), '2026-01-10', null),
    (101, 10, 'МОСКВА', 'ЦЕНТРАЛЬНЫЙ', 'О', 1, '495', now(), null, null),
    (200, 20, 'АЛМАТЫ', 'МЕДЕУСКИЙ', 'Ц', 0, '727', now(), null, null),
    (300, 30, 'ТВЕРЬ', 'ТВЕРСКОЙ', null, 0, '482', now(), '2026-03-01', null),
    (301, 30, 'ТОРЖОК', 'ТОРЖОКСКИЙ', null, 0, '482', now(), null, '2020-01-01'),
    (400, 40, 'ТБИЛИСИ', null, 'Ц', 0, '995', now(), null, null);
insert into ref_location (location_id, tarif_id) values (1, 1), (2, 3), (3, 2);
insert into ref_location_place (location_id, country_id, province_id, town_id) values
    (1, 1, 10, 100),
    (2, 1, 30, null),
    (3, 2, null, null);

insert into voc_regions (region_id, abc_code, name) values (1, '7495', 'Москва'), (2, '7812', 'Санкт-Петербург');
insert into voc_receive (receive_id, name) values (1, 'Телефон'), (2, 'Почта');
insert into voc_fgabonent (fgabonent_id, name, receive_id, f_auto_header) values (1, 'ОПС 142100', 2, 1);
insert into ref_fgplace (fgplace_id, name, region_id, created) values
    (1, 'ПОДОЛЬСК ПОЧТАМТ', 1, now()),
    (2, 'ПЕТЕРБУРГ ПОЧТАМТ', 2, now());
insert into bill_pay_phone (pay_phone_id, aon_phone, abonent_phone, created) values (1, '4951234567', '9001234567', now());
insert into msg_template (template_id) values (1);
insert into ref_clientcategory (clientcategory_id, name, charge_nds) values (1, 'НАСЕЛЕНИЕ', 1), (2, 'ОРГАНИЗАЦИИ', 0);
insert into bill_tlgkind (tlgkind_id, name, required, p1, p2, p3, f_serve, f_second, f_notification, f_printcopy,
                          f_needrequest, f_needtg, created) values (1, 'ОБЫЧНАЯ', 1, 'П', ' ', ' ', 0, 0, 0, 0, 0, 0, now());
insert into voc_encoding (encoding_id) values (1);
insert into msg_dest (dest_id, name, nds, release_count, created) values (1, 'ГАЗЕТА', 20, 1, now());
insert into ref_dest_rubric (dest_rubric_id, dest_id, name, created) values
    (1, 1, 'ОБЪЯВЛЕНИЯ', now()),
    (2, 1, 'РЕКЛАМА', now());
insert into msg_address (address_id, template_id, encoding_id, email, name, attachment, cr_mode, f_second, max_char,
                         max_count, created) values
    (1, 1, 1, 'ads@paper.test', 'РЕДАКЦИЯ', 0, 0, 0, 1000, 10, now());
insert into msg_dest_address (dest_id, address_id) values (1, 1);
insert into msg_xfer_log (xfer_log_id, address_id, created, started) values
    (1, 1, now(), now()),
    (2, 1, now(), null);

-- the rows above take the low ids; what the service adds gets ids after them
select setval('operators_seq', 100);
select setval('bill_pay_phone_seq', 100);
select setval('bill_service_seq', 100);
select setval('bill_svckind_seq', 100);
select setval('bill_tlgkind_seq', 100);
